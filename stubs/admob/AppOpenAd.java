// Stand-in for the Google Mobile Ads SDK (not served here): the app-open ad. load(...) reports a placeholder ad
// to the callback's onAdLoaded(ad) on the main looper. show(activity) shows it: from posted messages on the
// main looper, the full-screen callback set with setFullScreenContentCallback(...) (also after show) gets
// onAdShowedFullScreenContent(), then onAdDismissedFullScreenContent().
package admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsinternal.AdRequest;

public class AppOpenAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, LoadCallback callback) {
        // Always succeeds and ignores the unit ID, request and orientation; the SDK's load goes to
        // the network and can call onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AppOpenAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            // Dismissal follows at once, where a real ad stays until the user closes it.
            handler.post(() -> {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        });
    }

    /** The load callback: onAdFailedToLoad(error) on failure, onAdLoaded(ad) with the loaded ad. */
    public abstract static class LoadCallback {
        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }

        public void onAdLoaded(AppOpenAd ad) {
        }
    }
}
