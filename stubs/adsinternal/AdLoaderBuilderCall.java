// Stand-in for the Google Mobile Ads SDK (not served here): creates the native ad loader builder.
package adsinternal;

import android.content.Context;

public class AdLoaderBuilderCall {
    public AdLoaderBuilderCall(AdClientApi api, Context context, String adUnitId, MediationAdapterFactory adapterFactory) {
    }

    public AdLoaderBuilderDelegate execute(Context context, boolean remote) {
        return new AdLoaderBuilderDelegate();
    }
}
