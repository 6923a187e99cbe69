/*
 * A frame holding one TextView, made in the constructor, that shows a native ad's headline.
 */
package com.ralbemex.wifi.Ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import nativead.UnifiedNativeAd;

/**
 * The AdMob native ad template (my_template): shows the loaded native ad's headline.
 */
public class Ads_TemplateView extends FrameLayout {

    public TextView headlineView;

    public Ads_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headlineView = new TextView(context);
        addView(headlineView);
    }

    /**
     * nativeAd must not be null. Setting VISIBLE overrides whatever visibility the template had
     * before, so the headline shows as soon as an ad is set.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
        setVisibility(VISIBLE);
    }
}
