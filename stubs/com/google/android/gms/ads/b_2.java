// Stand-in for the Google Mobile Ads SDK (not served here): the banner view. a(request) loads: on the main
// looper it shows a placeholder, a TextView "Ad" on a solid background. The size it was given
// stays in adSize.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import admob.AdRequestConfig;
import admob.AdSizeSpec;

public class b_2 extends FrameLayout {
    private String adUnitId;
    public AdSizeSpec adSize;

    public b_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSizeSpec adSize) {
        this.adSize = adSize;
    }

    public void a(AdRequestConfig request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.LTGRAY);
            addView(label);
        });
    }
}
