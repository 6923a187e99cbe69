// Stand-in for the Google Mobile Ads SDK (not served here): its log.
package o3;

import android.util.Log;

public class r0_2 {
    public static void f(String message) {
        Log.i("Ads", message);
    }

    public static void j(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
