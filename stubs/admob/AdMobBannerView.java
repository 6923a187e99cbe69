// Stand-in for the Google Mobile Ads SDK (not served here): the AdMob banner view. loadAd(request) loads: on
// the main looper it shows a placeholder, a TextView "Ad" on a solid background. The size it was given
// stays in adSize.
package admob;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdMobBannerView extends FrameLayout {
    private String adUnitId;
    public AdSizeSpec adSize;

    public AdMobBannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSizeSpec adSize) {
        this.adSize = adSize;
    }

    /**
     * Checks nothing, where the SDK's AdView throws if the size or unit ID is unset; each call
     * adds another label.
     */
    public void loadAd(AdRequestConfig request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.LTGRAY);
            addView(label);
        });
    }
}
