// Stand-in for the Google Mobile Ads SDK (not served here): hands a loaded app-open ad to its load callback.
package adsinternal;

import admob.AppOpenAd;

public class AppOpenAdLoadListener {
    public final AppOpenAd.LoadCallback callback;
    public final String adUnitId;

    public AppOpenAdLoadListener(AppOpenAd.LoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
