// Stand-in for the Google Mobile Ads SDK (not served here): listens to an ad load.
package admob;

/**
 * Load callbacks only; the SDK's AdListener also has onAdOpened, onAdClosed, onAdClicked and
 * onAdImpression.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
