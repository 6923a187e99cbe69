// Stand-in for Facebook Audience Network (not served here): renders a native ad as a placeholder view: a
// TextView "Ad" on a solid background.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    /**
     * Gives a fixed placeholder, unlike Audience Network, which renders the ad's own content.
     */
    public static View render(Context context, NativeAd nativeAd) {
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.LTGRAY);
        return label;
    }
}
