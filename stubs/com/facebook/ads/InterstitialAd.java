// Stand-in for Facebook Audience Network (not served here): an interstitial ad. loadAd(config) reports
// onAdLoaded on the main looper, after which isAdLoaded() is true. show() reports, from posted
// messages, onInterstitialDisplayed then onInterstitialDismissed; a shown ad is no longer loaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    /**
     * Always loads and never calls onError, unlike Audience Network, which fetches an ad and may
     * fail.
     */
    public void loadAd(LoadConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Dismisses at once, unlike Audience Network, where dismissal waits for the user to close the
     * ad.
     */
    public void show() {
        loaded = false;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            listener.onInterstitialDisplayed(this);
            handler.post(() -> listener.onInterstitialDismissed(this));
        });
    }

    /** Both the load config's builder and the config it builds. */
    public static class LoadConfig {
        private InterstitialAdListener listener;

        public LoadConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
