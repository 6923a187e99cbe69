// Stand-in for the Google Mobile Ads SDK (not served here): a loaded native ad (a placeholder whose headline
// is "Ad") and the listener a native load reports it to.
package nativead;

public class UnifiedNativeAd {
    public String getHeadline() {
        // Fixed here; a real ad gives its own headline.
        return "Ad";
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
