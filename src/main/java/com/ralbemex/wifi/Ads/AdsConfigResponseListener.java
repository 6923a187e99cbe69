/*
 * Handles the ads-config reply for the no-internet screen. It parses the JSON body, stores the
 * ads_status flag and the ad unit ids in activity.prefs, and preloads one ad type. It then shows
 * an ad whose close opens s2_Spalsh_Ads_Activity. Status "0" picks the app-open path and any other
 * value the interstitial path, both when preloading and when showing. The two navigator classes
 * hold this listener and read its activity once the ad closes.
 */
package com.ralbemex.wifi.Ads;

import android.annotation.SuppressLint;
import android.util.Log;

import ads.splash.AdsManager;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsConfigResponseListener implements Response.Listener<String> {
    /**
     * Screen that supplies the log tag and prefs, and that the navigators start the next screen
     * from; set once at construction.
     */
    public final s6_NoInternetActivity activity;

    public AdsConfigResponseListener(s6_NoInternetActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onResponse(String responseData) {

        String flag;

        Log.d(activity.logTag, responseData);
        try {
            // Every key read below is required: getString or getJSONObject throws JSONException if
            // one is missing, which skips the saving and preloading but still reaches the show
            // step after the catch.
            JSONObject jsonObject = new JSONObject(responseData);
            String status = jsonObject.getString("status");
            String message;
            message = jsonObject.getString("message");
            JSONObject dataObject = jsonObject.getJSONObject("ads");
            String g_app_id = dataObject.getString("g_app_id");
            String banner = dataObject.getString("banner");
            String interstiall = dataObject.getString("interstrial");
            String gl_native_key = dataObject.getString("gl_native_key");
            String fb_banner = dataObject.getString("fb_banner");
            String fb_interstiall = dataObject.getString("fb_interstrial");
            String nativee = dataObject.getString("native");
            flag = dataObject.getString("ads_status");
            String version = dataObject.getString("version");
            String more_app_id = dataObject.getString("more_app_id");
            String firebase_key = dataObject.getString("firebase_key");
            String open_ad = dataObject.getString("open_ads");

            AdsManager adsManager = activity.prefs;
            // ads_status arrives as a string, e.g. "0", and is stored as the int 0 so getAdsStatus
            // can compare it numerically.
            adsManager.demoEditor.putInt("ads_status", Integer.parseInt(flag));
            adsManager.demoEditor.apply();
            activity.prefs.saveAdIds(g_app_id, banner, interstiall, gl_native_key, fb_banner, fb_interstiall, nativee, more_app_id, firebase_key, open_ad);


            if (flag.equals("0")) {
                AppOpenAdManager appOpenAdManager = AppOpenAdManager.getInstance();
                // loadAd takes no arguments, so the singleton is given the activity and a fresh
                // AdsManager through its fields before the call.
                appOpenAdManager.activity = activity;
                appOpenAdManager.adsManager = new AdsManager(activity);
                appOpenAdManager.loadAd();
            } else {
                InterstitialAdManager.getInstance().loadAd(activity);
            }


        } catch (JSONException e) {

            e.printStackTrace();
            Log.e("responseData", e.toString());

        }

        // This runs whether or not parsing succeeded, so after a bad reply the ad type comes from
        // whatever status was stored earlier.
        if (activity.prefs.getAdsStatus() == 0) {
            AppOpenAdManager.getInstance()
                    .showAdIfAvailable(activity, new AppOpenAdClosedNavigator(this));
        } else {
            InterstitialAdManager.getInstance().showInterstitialAd(activity, new InterstitialAdClosedNavigator(this));
        }


    }


}
