/*
 * A process-wide singleton that loads one app-open ad and hands it to a screen when a button needs
 * it. Callers set activity and adsManager before loadAd, because the load reads both.
 * showAdIfAvailable takes the held ad out of the field. The ad's dismissal reports the close and
 * starts the next load, so at most one ad is held at a time.
 */
package com.ralbemex.wifi.Ads;

import android.app.Activity;
import android.util.Log;

import ads.splash.AdsManager;

import admob.AppOpenAd;
import admob.FullScreenContentCallback;
import admob.LoadAdError;

import adsinternal.AdRequest;
import adsinternal.AdRequestBuilder;

/**
 * Keeps one app-open ad for the screens' buttons: shows it and reports when it is closed.
 */
public class AppOpenAdManager {

    public static AppOpenAdManager instance;
    public Activity activity;
    public AdsManager adsManager;
    public AppOpenAd appOpenAd;

    /**
     * Creates the shared instance on the first call and returns that same one afterwards.
     */
    public static AppOpenAdManager getInstance() {
        if (instance == null) {
            instance = new AppOpenAdManager();
        }
        return instance;
    }

    /**
     * Loads an ad for the id stored under open_ads, with activity as the context.
     */
    public void loadAd() {
        AppOpenAd.load(activity, adsManager.getAdId("open_ads"), new AdRequest(new AdRequestBuilder()), 1, new AppOpenAd.LoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load only logs and leaves appOpenAd as it was, so if it was null the
                // next show goes straight to onAdClosed.
                Log.e("AppOpenAdManager : ", "LoadAdError" + loadAdError.message);
            }

            @Override
            public void onAdLoaded(AppOpenAd loadedAd) {
                // Replaces any held ad. A load that finishes after a show cleared the field fills
                // it again.
                appOpenAd = loadedAd;
            }
        });
    }

    /**
     * Shows the loaded ad and calls onAdClosed when it is dismissed; with no ad, or for a VIP user,
     * onAdClosed runs at once.
     */
    public void showAdIfAvailable(Activity activity, final AppOpenAdShownCallback callback) {
        if (appOpenAd == null || AdsManager.isVip()) {
            callback.onAdClosed();
            return;
        }
        AppOpenAd ad = appOpenAd;
        // Clearing the field before showing means a second tap while the ad is up goes straight to
        // onAdClosed instead of showing the same ad twice.
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
                // Reloads with the activity stored in the field, not the one passed to this
                // method.
                loadAd();
            }
        });
        ad.show(activity);
    }

    public interface AppOpenAdShownCallback {
        void onAdClosed();
    }
}
