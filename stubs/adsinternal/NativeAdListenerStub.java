// Stand-in for the Google Mobile Ads SDK (not served here): wraps the native-ad-loaded listener for the loader builder.
package adsinternal;

import nativead.UnifiedNativeAd;

public class NativeAdListenerStub {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public NativeAdListenerStub(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
