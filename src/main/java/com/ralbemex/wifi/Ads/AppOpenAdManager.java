package com.ralbemex.wifi.Ads;

import android.app.Activity;
import android.util.Log;

import ads.splash.AdsManager;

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
    public i3.a_2 appOpenAd;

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
        i3.a_2.load(activity, adsManager.getAdId("open_ads"), new AdRequest(new AdRequestBuilder()), 1, new i3.a_2.a_3() {
            @Override
            public void a(LoadAdError loadAdError) {
                Log.e("AppOpenAdManager : ", "LoadAdError" + loadAdError.b);
            }

            @Override
            public void b(Object loadedAd) {
                appOpenAd = (i3.a_2) loadedAd;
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
        i3.a_2 ad = appOpenAd;
        appOpenAd = null;
        ad.a(new g3.j_2() {
            @Override
            public void a() {
                callback.onAdClosed();
                loadAd();
            }
        });
        ad.b(activity);
    }

    public interface AppOpenAdShownCallback {
        void onAdClosed();
    }
}
