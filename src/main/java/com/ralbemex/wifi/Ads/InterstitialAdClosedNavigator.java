/*
 * Close callback passed to InterstitialAdManager.showInterstitialAd by AdsConfigResponseListener;
 * when the interstitial closes it starts s2_Spalsh_Ads_Activity from the listener's activity.
 */
package com.ralbemex.wifi.Ads;

import android.content.Intent;

public class InterstitialAdClosedNavigator implements InterstitialAdManager.InterstitialAdShownCallback {
    public final AdsConfigResponseListener parent;

    public InterstitialAdClosedNavigator(AdsConfigResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(parent.activity.getApplicationContext(), s2_Spalsh_Ads_Activity.class);
        parent.activity.startActivity(intent);
    }
}
