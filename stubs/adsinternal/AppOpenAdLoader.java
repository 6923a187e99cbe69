// Stand-in for the Google Mobile Ads SDK (not served here): the app-open ad loader. loadAd(request) reports a
// placeholder AppOpenAd to the callback of the listener set with setLoadListener, on the main looper.
package adsinternal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import admob.AppOpenAd;

public class AppOpenAdLoader {
    private AppOpenAdLoadListener listener;

    public void setOrientation(AppOpenOrientation orientation) throws RemoteException {
    }

    public void setLoadListener(AppOpenAdLoadListener listener) throws RemoteException {
        this.listener = listener;
    }

    public void loadAd(AdRequestParcel request) throws RemoteException {
        final AppOpenAdLoadListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.callback.onAdLoaded(new AppOpenAd()));
    }
}
