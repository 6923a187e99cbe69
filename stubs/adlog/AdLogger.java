// Stand-in for the Google Mobile Ads SDK (not served here): its log.
package adlog;

import android.util.Log;

public class AdLogger {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
