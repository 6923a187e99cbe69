// Stand-in for the Google Mobile Ads SDK (not served here): creates the app-open ad loader.
package adsinternal;

import android.content.Context;

public class AppOpenAdLoaderCall {
    public AppOpenAdLoaderCall(AdClientApi api, Context context, AdSizeParcel adSize, String adUnitId, MediationAdapterFactory adapterFactory, int format) {
    }

    public AppOpenAdLoader execute(Context context, boolean remote) {
        return new AppOpenAdLoader();
    }
}
