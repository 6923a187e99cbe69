// Stand-in for the Google Mobile Ads SDK (not served here): the AdMob banner view.
package admob;

import android.content.Context;

public class AdMobBannerView extends com.google.android.gms.ads.b_2 {
    public AdMobBannerView(Context context) {
        super(context);
    }
}
