/*
 * Loads and shows an app-open ad whenever the app comes back to the foreground. The constructor
 * hooks into two sources: activity callbacks keep currentActivity pointing at the started or
 * resumed activity, and the process lifecycle's ON_START runs showAdIfAvailable over that
 * activity. loadAd must run first to fill the static appOpenAd. After the ad is dismissed or fails
 * to show, it is cleared and loadAd runs again with the stored unit id, so an ad is prepared for
 * the next return.
 */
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

import adlog.AdLogger;

import admob.AdError;
import admob.AppOpenAd;
import admob.FullScreenContentCallback;
import admob.LoadAdError;

import adsinternal.AdClientApi;
import adsinternal.AdClientRegistry;
import adsinternal.AdRequest;
import adsinternal.AdRequestBuilder;
import adsinternal.AdSizeParcel;
import adsinternal.AppOpenAdLoadListener;
import adsinternal.AppOpenAdLoader;
import adsinternal.AppOpenAdLoaderCall;
import adsinternal.AppOpenOrientation;
import adsinternal.MediationAdapterFactory;
import adsinternal.RequestParcelConverter;

import java.util.Date;

public class Ads_AppOpenSplashManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks  {

    /**
     * Load progress: 0 is idle or reset after a dismissal, 4 a request in flight, 1 loaded and 2
     * failed. Apart from a fresh ad, only 4 stops a new loadAd call.
     */
    public int loadState = 0;
    /**
     * Static, so the loaded ad and the showing flag are shared by every manager instance in the
     * process.
     */
    public static AppOpenAd appOpenAd;
    public static boolean isShowingAd = false;
    public AppOpenAd.LoadCallback loadCallback;

    public final Ads_MyApplication application;
    public Activity currentActivity;
    public String adUnitId;
    public SplashCallback splashCallback;

    /**
     * Wall-clock milliseconds at which appOpenAd arrived; isAdAvailable measures the ad's age from
     * this value.
     */
    public long loadTime = 0;
    /**
     * When true, the next dismissal also notifies the splash screen, then resets to false so the
     * notice fires once.
     */
    public boolean showAfterDismiss = false;

    /**
     * Registers with both lifecycle sources in the constructor, so an instance gets callbacks as
     * soon as it is built.
     */
    public Ads_AppOpenSplashManager(Ads_MyApplication myApplication, SplashCallback splashCallback) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.splashCallback = splashCallback;
    }

    public void loadAd(String adUnitId) {
        // Stored before the early return so that the reload after a dismissal reuses the latest
        // unit id.
        this.adUnitId = adUnitId;
        // State 4 marks a load that is still in progress
        if (isAdAvailable() || loadState == 4) {
            return;
        }
        loadState = 4;
        loadCallback = new AppOpenAd.LoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failure leaves state 2, which lets the next loadAd call start a new request.
                loadState = 2;
                // Log the error
                Log.e("AppOpenAd : ", "LoadAdError" + loadAdError.message);
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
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
        Preconditions.checkNotNull(application, "Context cannot be null.");
        // Preconditions.checkNotNull throws NullPointerException with this message when no unit id
        // was given.
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        MediationAdapterFactory adapterCreator = new MediationAdapterFactory();
        RequestParcelConverter requestFactory = RequestParcelConverter.INSTANCE;
        try {
            AdSizeParcel adSize = AdSizeParcel.appOpen();
            AdClientApi clientApi = AdClientRegistry.instance.api;
            AppOpenAdLoader adLoader = new AppOpenAdLoaderCall(clientApi, application, adSize, adUnitId, adapterCreator, 1).execute(application, false);
            AppOpenOrientation orientationConfig = new AppOpenOrientation(1);
            if (adLoader != null) {
                adLoader.setOrientation(orientationConfig);
                adLoader.setLoadListener(new AppOpenAdLoadListener(loadCallback, adUnitId));
                adLoader.loadAd(requestFactory.convert(application, adRequest));
            }
        } catch (RemoteException e) {
            // A failed remote call is only logged here.
            AdLogger.warn("#007 Could not call remote method.", e);
        }
    }

    public boolean isAdAvailable() {
        // An ad counts as fresh only while it is younger than 4 * 3600000 ms = 14,400,000 ms: one
        // loaded 3 h 59 min ago still shows, one loaded 4 h ago does not, and loadAd may then
        // fetch a replacement.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 4 * 3600000L;
    }

    public void showAdIfAvailable() {
        // isShowingAd becomes true only in onAdShowedFullScreenContent() and is cleared on dismiss,
        // so it blocks a second show while an ad is up.
        if (!isShowingAd && isAdAvailable()) {

            appOpenAd.show(currentActivity);
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the ad makes isAdAvailable false; otherwise loadAd below would
                    // return without requesting a new one.
                    appOpenAd = null;
                    isShowingAd = false;
                    loadState = 0;
                    if (showAfterDismiss) {
                        ((s1_SplashActivity.AppOpenCallback) splashCallback).splash.onAppOpenAdDismissed();
                        showAfterDismiss = false;
                    }
                    loadAd(adUnitId);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // An ad that fails to show ends as a dismissed one: cleared, the splash told, a new one loaded.
                    onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdImpression() {

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                }
            });
        }
    }


    /**
     * ProcessLifecycleOwner sends ON_START when the whole app enters the foreground, not for each
     * activity, so the ad shows on app return rather than on every screen change.
     */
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
        // Both start and resume record the activity, so show() gets the foreground activity as its
        // host.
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
        // Drops the reference whenever an activity is destroyed, so the manager does not hold a
        // finished activity.
        currentActivity = null;
    }

    /**
     * Marker type with no methods; the dismissal handler casts it to
     * s1_SplashActivity.AppOpenCallback to reach its splash field.
     */
    public interface SplashCallback {
    }


}
