// Stand-in for the Google Mobile Ads SDK (not served here): the app-open ad. load(...) reports a placeholder ad
// to the callback's b(ad) on the main looper. b(activity) shows it: from posted messages on the
// main looper, the full-screen callback set with a(...) (also after b) gets d() (shown), then a()
// (dismissed).
package i3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import admob.LoadAdError;
import adsinternal.AdRequest;

public class a_2 {
    private g3.j_2 callback;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, a_3 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2()));
    }

    public void a(g3.j_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) {
                callback.d();
            }
            handler.post(() -> {
                if (callback != null) {
                    callback.a();
                }
            });
        });
    }

    /** The load callback: a(error) on failure, b(ad) with the loaded i3.a_2. */
    public abstract static class a_3 {
        public void a(LoadAdError loadAdError) {
        }

        public void b(Object loadedAd) {
        }
    }
}
