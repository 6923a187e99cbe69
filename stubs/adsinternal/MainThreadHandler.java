// Stand-in for the Google Mobile Ads SDK (not served here): a Handler on the main looper.
package adsinternal;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
