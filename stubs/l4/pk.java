// Stand-in for the Google Mobile Ads SDK (not served here): creates the app-open ad loader.
package l4;

import android.content.Context;

import adsinternal.AdClientApi;
import adsinternal.MediationAdapterFactory;

public class pk {
    public pk(AdClientApi api, Context context, ek adSize, String adUnitId, MediationAdapterFactory adapterFactory, int format) {
    }

    public ol d(Context context, boolean remote) {
        return new ol();
    }
}
