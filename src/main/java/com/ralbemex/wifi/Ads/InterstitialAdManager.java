/*
 * A process-wide singleton that loads one Facebook interstitial and shows it between screens. Each
 * loadAd builds a new AdsManager and a new ad. showInterstitialAd stores the caller's callback,
 * and the dismiss handler calls it before loading the next ad, so a show must set the callback
 * before any dismissal.
 */
package com.ralbemex.wifi.Ads;

import android.app.Activity;
import android.util.Log;

import ads.splash.AdsManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Keeps one Facebook interstitial for the screens' buttons: shows it, counts it, and reports when
 * it is closed.
 */
public class InterstitialAdManager {

    public static InterstitialAdManager instance;
    public AdsManager adsManager;
    public InterstitialAd interstitialAd;
    public InterstitialAdShownCallback callback;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    /**
     * Loads an interstitial for the id stored under fb_interstrial; after it is dismissed the next
     * one is loaded.
     */
    public void loadAd(final Activity activity) {
        // A new AdsManager on every load replaces the previous one, and the count in
        // showInterstitialAd goes through it.
        adsManager = new AdsManager(activity);
        // Replacing interstitialAd drops the previous ad object. isAdLoaded stays false until this
        // new one finishes loading.
        interstitialAd = new InterstitialAd(activity, adsManager.getAdId("fb_interstrial"));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Runs the callback from the most recent show, then reloads with the activity
                // captured when this load began.
                callback.onAdClosed();
                loadAd(activity);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Nothing retries after an error. interstitialAd stays unloaded, so later shows
                // call onAdClosed at once.
                Log.e("InterstitialAdManager", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Shows the loaded interstitial and calls onAdClosed when it is dismissed; with none loaded, or
     * for a VIP user, onAdClosed runs at once.
     */
    public void showInterstitialAd(Activity activity, InterstitialAdShownCallback callback) {
        // isAdLoaded covers the gap between loadAd and the ad arriving, when the object exists but
        // cannot be shown yet.
        if (interstitialAd == null || !interstitialAd.isAdLoaded() || AdsManager.isVip()) {
            callback.onAdClosed();
            return;
        }
        // Stored before show so the dismiss handler can reach it. A later show overwrites it.
        this.callback = callback;
        // Only ads actually shown are counted, not skipped ones; ExitTest reads the total as
        // interstitalAdCount in the Count prefs.
        adsManager.incrementInterstitialCount();
        interstitialAd.show();
    }

    public interface InterstitialAdShownCallback {
        void onAdClosed();
    }
}
