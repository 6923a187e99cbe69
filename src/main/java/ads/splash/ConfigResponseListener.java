/*
 * Handles the splash screen's config response: it parses the ad settings, stores them in two
 * places, then chooses the next step by the ads status. A nonzero status loads an interstitial and
 * goes straight to the ad splash screen. A status of 0 starts loading app-open ads and schedules
 * SplashNavigateTask 3 seconds later, either to show that ad or to move on. A response that fails
 * to parse is only logged, so the splash screen stays where it is.
 */
package ads.splash;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralbemex.wifi.Ads.AppOpenAdManager;
import com.ralbemex.wifi.Ads.InterstitialAdManager;
import com.ralbemex.wifi.Ads.s1_SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public class ConfigResponseListener implements Response.Listener<String> {

    public final s1_SplashActivity activity;

    public ConfigResponseListener(s1_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.e(activity.tag, response);
        try {
            // strip a byte order mark read as Latin-1 characters
            JSONObject jSONObject = new JSONObject(response.replace("\u00ef\u00bb\u00bf", ""));
            // status is read only so that a response without it is rejected through the
            // JSONException path.
            jSONObject.getString("status");
            String message = jSONObject.getString("message");


            // Every ad key is required: one missing field aborts the whole update before anything
            // is stored.
            JSONObject adsJsonObject = jSONObject.getJSONObject("ads");
            String g_app_id = adsJsonObject.getString("g_app_id");
            String banner = adsJsonObject.getString("banner");
            String interstrial = adsJsonObject.getString("interstrial");
            String gl_native_key = adsJsonObject.getString("gl_native_key");
            String fb_banner = adsJsonObject.getString("fb_banner");
            String fb_interstrial = adsJsonObject.getString("fb_interstrial");
            String native_ov = adsJsonObject.getString("native");
            String ads_status = adsJsonObject.getString("ads_status");
            String version = adsJsonObject.getString("version");
            String more_app_id = adsJsonObject.getString("more_app_id");

            String open_ads = adsJsonObject.getString("open_ads");
            String firebase_key = adsJsonObject.getString("firebase_key");

            AdsManager adsManager = activity.preferenceHelper;
            // Integer.parseInt throws NumberFormatException for a non-numeric status, which the
            // JSONException catch below does not handle.
            int adsStatus = Integer.parseInt(ads_status);
            adsManager.demoEditor.putInt("ads_status", adsStatus);
            adsManager.demoEditor.apply();

            // The activity's own preferences get the whole ads object plus each field. Some fields
            // use different key names here (Inter_admob, native_fb) than the ones saveAdIds writes
            // below.
            SharedPreferences.Editor editor1 = activity.sharedPreferences.edit();
            editor1.putString("ads", adsJsonObject + "");
            editor1.putString("g_app_id", g_app_id);
            editor1.putString("banner", banner);
            editor1.putString("Inter_admob", interstrial);
            editor1.putString("gl_native_key", gl_native_key);
            editor1.putString("fb_banner", fb_banner);
            editor1.putString("fb_interstrial", fb_interstrial);
            editor1.putString("native_fb", native_ov);
            editor1.putString("ads_status", ads_status);

            editor1.putString("version", version);
            editor1.putString("more_app_id", more_app_id);
            editor1.putString("open_ads", open_ads);
            editor1.putString("firebase_key", firebase_key);

            editor1.commit();
            editor1.apply();

            Log.e("1231", activity.sharedPreferences.getString("g_app_id", "12312312"));
            // A second copy goes to the "demo" file, which is where getAdId reads from.
            activity.preferenceHelper.saveAdIds(g_app_id, banner, interstrial, gl_native_key, fb_banner, fb_interstrial, native_ov, more_app_id, firebase_key, open_ads);

            // getAdsStatus sees the value applied above at once, because apply updates the
            // in-memory preferences before writing to disk.
            if (!(activity.preferenceHelper.getAdsStatus() == 0)) {
                InterstitialAdManager.getInstance().loadAd(activity);
                activity.openAdsSplashActivity();
            } else {
                AppOpenAdManager appOpenAdManager = AppOpenAdManager.getInstance();
                // The activity is set before the AdsManager is built from it and before loadAd
                // runs.
                appOpenAdManager.activity = activity;
                appOpenAdManager.adsManager = new AdsManager(appOpenAdManager.activity);
                appOpenAdManager.loadAd();

                // For VIP users, getAdId returns "VIP", which becomes the requested ad id.
                activity.appOpenSplashManager.loadAd(activity.preferenceHelper.getAdId("open_ads"));
                // The open ad gets 3000 ms to load before SplashNavigateTask checks its state.
                new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigateTask(this), 3000);

            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.tag, e.toString());
        }
    }

}
