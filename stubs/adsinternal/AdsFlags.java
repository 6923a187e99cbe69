// Stand-in for the Google Mobile Ads SDK (not served here): the flags; initializationAvailable tells whether
// initialization is available.
package adsinternal;

import android.content.Context;

public class AdsFlags {
    public static final AdsFlag<Boolean> initializationAvailable = new AdsFlag<>(Boolean.TRUE);

    public static void initialize(Context context) {
    }
}
