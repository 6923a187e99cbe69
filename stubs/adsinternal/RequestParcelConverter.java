// Stand-in for the Google Mobile Ads SDK (not served here): turns an AdRequest into the parcel a loader takes.
package adsinternal;

import android.content.Context;

public class RequestParcelConverter {
    public static final RequestParcelConverter INSTANCE = new RequestParcelConverter();

    public AdRequestParcel convert(Context context, AdRequest request) {
        return new AdRequestParcel(request);
    }
}
