package com.ralbemex.wifi.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.common.internal.Preconditions;

import admob.LoadAdError;

import adsinternal.AdClientApi;
import adsinternal.AdClientRegistry;
import adsinternal.AdRequest;
import adsinternal.AdRequestBuilder;
import adsinternal.MediationAdapterFactory;
import adsinternal.RequestParcelConverter;

import java.util.Date;

import l4.ek;
import l4.hf;
import l4.jk;
import l4.ol;
import l4.pk;

import o3.r0_2;

/**
 * Keeps one app open ad in a static field and tries to show it on lifecycle ON_START. It tracks
 * the current activity to show the ad in.
 */
public class Ads_AppOpenSplashManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks  {

    /**
     * Values set here: 0 idle or after dismiss, 4 loading, 1 loaded, 2 failed. After a failure
     * (state 2) a new load is allowed.
     */
    public int loadState = 0;
    public static i3.a_2 appOpenAd;
    public static boolean isShowingAd = false;
    public i3.a_2.a_3 loadCallback;

    public final Ads_MyApplication application;
    public Activity currentActivity;
    public String adUnitId;
    public SplashCallback splashCallback;

    public long loadTime = 0;
    public boolean showAfterDismiss = false;

    public Ads_AppOpenSplashManager(Ads_MyApplication myApplication, SplashCallback splashCallback) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.splashCallback = splashCallback;
    }

    public void loadAd(String adUnitId) {
        // The id is stored before the early return, so the reload after dismissal uses the latest
        // id.
        this.adUnitId = adUnitId;
        // State 4 marks a load that is still in progress
        if (isAdAvailable() || loadState == 4) {
            return;
        }
        loadState = 4;
        loadCallback = new i3.a_2.a_3() {
            @Override
            public void a(LoadAdError loadAdError) {
                loadState = 2;
                // Log the error
                Log.e("AppOpenAd : ", "LoadAdError" + loadAdError.b);
            }

            @Override
            public void b(Object loadedAd) {
                i3.a_2 ad = (i3.a_2) loadedAd;
                loadState = 1;
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                Log.e("AppOpenAd : ", "Loaded");
            }
        };

        // Create the ad request with a test device
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
        AdRequest adRequest = new AdRequest(requestBuilder);

        // Request an App Open ad
        i3.a_2.a_3 callback = loadCallback;
        Preconditions.checkNotNull(application, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        MediationAdapterFactory adapterCreator = new MediationAdapterFactory();
        RequestParcelConverter requestFactory = RequestParcelConverter.INSTANCE;
        try {
            ek adSize = ek.m();
            AdClientApi clientApi = AdClientRegistry.instance.api;
            ol adLoader = (ol) new pk(clientApi, application, adSize, adUnitId, adapterCreator, 1).d(application, false);
            jk orientationConfig = new jk(1);
            if (adLoader != null) {
                adLoader.E2(orientationConfig);
                adLoader.G2(new hf(callback, adUnitId));
                adLoader.f2(requestFactory.convert(application, adRequest));
            }
        } catch (RemoteException e) {
            r0_2.l("#007 Could not call remote method.", e);
        }
    }

    public boolean isAdAvailable() {
        // An ad expires 4 hours after loading: 4 * 3,600,000 ms = 14,400,000 ms.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 4 * 3600000L;
    }

    public void showAdIfAvailable() {
        // isShowingAd becomes true only in callback d() and is cleared on dismiss, so it blocks a
        // second show while an ad is up.
        if (!isShowingAd && isAdAvailable()) {

            appOpenAd.b(currentActivity);
            appOpenAd.a(new g3.j_2() {
                @Override
                public void a() {
                    // The ad is cleared and loadState reset to 0 before loadAd, so neither the
                    // availability check nor the in-progress check skips the reload.
                    appOpenAd = null;
                    isShowingAd = false;
                    loadState = 0;
                    if (showAfterDismiss) {
                        ((s1_SplashActivity.AppOpenCallback) splashCallback).this$0.onAppOpenAdDismissed();
                        // Reset so the splash is notified only once per request.
                        showAfterDismiss = false;
                    }
                    loadAd(adUnitId);
                }

                @Override
                public void b(g3.a_2 adError) {
                    // An ad that fails to show ends as a dismissed one: cleared, the splash told, a new one loaded.
                    a();
                }

                @Override
                public void c() {

                }

                @Override
                public void d() {
                    isShowingAd = true;
                }
            });
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.e("AppOpenAd : ", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // currentActivity tracks the most recently started or resumed activity. Any activity being
        // destroyed sets it to null.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    public interface SplashCallback {
    }


}
