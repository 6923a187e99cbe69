// Stand-in for the Google Mobile Ads SDK (not served here): the native ad loader builder. The loader it builds reports, on the main
// looper, a placeholder native ad to the native listener and then onAdLoaded() to the ad listener.
package adsinternal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import nativead.UnifiedNativeAd;

public class AdLoaderBuilderDelegate {
    private NativeAdListenerStub nativeAdListener;
    private AdListenerStub adListener;

    public void setNativeAdListener(NativeAdListenerStub listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void setAdListener(AdListenerStub listener) throws RemoteException {
        this.adListener = listener;
    }

    public AdLoaderDelegate build() throws RemoteException {
        final NativeAdListenerStub nativeListener = nativeAdListener;
        final AdListenerStub listener = adListener;
        return request -> new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeListener != null) {
                nativeListener.listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
            }
            if (listener != null) {
                listener.listener.onAdLoaded();
            }
        });
    }
}
