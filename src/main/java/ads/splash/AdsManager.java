/*
 * Shows banner and native ads from two ad networks inside an activity's layout. It also keeps ad
 * unit ids, an ads status, a VIP flag and an interstitial counter in two private preference files.
 * Each static show method builds an AdsManager first, because the constructor assigns the static
 * demoPrefs that isVip and getAdId read, so an instance must exist before isVip is called. When
 * the VIP flag is set, the ad containers are hidden instead of being filled. Ad unit ids come from
 * getAdId, whose keys match the ones saveAdIds writes.
 */
package ads.splash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.ralbemex.wifi.Ads.Ads_TemplateView;
import com.ralbemex.wifi.R;

import admob.AdListener;
import admob.AdLoader;
import admob.AdMobBannerView;
import admob.AdRequestConfig;
import admob.AdSizeSpec;
import admob.LoadAdError;

import adlog.AdLogger;

import adsinternal.AdClientApi;
import adsinternal.AdClientRegistry;
import adsinternal.AdListenerStub;
import adsinternal.AdLoaderBuilderCall;
import adsinternal.AdLoaderBuilderDelegate;
import adsinternal.AdRequest;
import adsinternal.AdRequestBuilder;
import adsinternal.MediationAdapterFactory;
import adsinternal.NativeAdListenerStub;
import adsinternal.NullAdLoader;
import adsinternal.NullAdLoaderBuilder;
import adsinternal.RequestParcelConverter;

import nativead.UnifiedNativeAd;

public class AdsManager {
    /**
     * Static and reassigned by every constructor call; the "demo" file holds the ad ids,
     * ads_status and isvip.
     */
    public static SharedPreferences demoPrefs;
    /**
     * The "Count" file holds only the interstitial counter.
     */
    public static SharedPreferences countPrefs;
    public SharedPreferences.Editor demoEditor;
    public SharedPreferences.Editor countEditor;
    /**
     * Static, and reassigned to the activity's relative_banner container by each banner method.
     */
    public static RelativeLayout bannerLayout;

    /**
     * Adds a banner sized in density-independent pixels to relative_banner, or hides that
     * container for VIP users.
     */
    public static void showAdMobBanner(final Activity activity) {
        bannerLayout = activity.findViewById(R.id.relative_banner);
        AdsManager adsManager = new AdsManager(activity);

        if (isVip()) {
            bannerLayout.setVisibility(View.INVISIBLE);
        } else {
            AdMobBannerView adView = new AdMobBannerView(activity);
            adView.setAdUnitId(adsManager.getAdId("banner"));

            AdRequestConfig.Builder adRequestConfigBuilder = new AdRequestConfig.Builder();
            AdRequestConfig adRequestConfig = new AdRequestConfig(adRequestConfigBuilder);

            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Width in dp, truncated: for example, 1080 px at density 2.75 gives 392.
            int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

            AdSizeSpec adSizeSpec;
            Context context = activity.getApplicationContext() != null ? activity.getApplicationContext() : activity;
            Resources resources = context.getResources();
            // -1 marks a screen height that could not be read; otherwise the height in dp is
            // rounded, for example 2340 px / 2.75 = 850.9, which gives 851.
            int screenHeight = (resources != null
                    && resources.getDisplayMetrics() != null
                    && resources.getConfiguration() != null)
                    ? Math.round(resources.getDisplayMetrics().heightPixels / resources.getDisplayMetrics().density)
                    : -1;

            int adHeight;
            if (screenHeight == -1) {
                adSizeSpec = AdSizeSpec.INVALID;
            } else {
                // The cap is 15% of the screen height and never more than 90. For 851 dp,
                // round(127.65) is 128, and min brings it to 90.
                int maxAdHeightPercent = Math.round(screenHeight * 0.15f);
                maxAdHeightPercent = Math.min(90, maxAdHeightPercent);

                // Width bands choose the height. Above 655 it scales the 728x90 ratio; 633–655
                // fixes 81; 527–632 scales 468x60; 433–526 fixes 68; anything narrower scales
                // 320x50. For 392 dp: round(392/320*50) = 61.
                if (adWidth > 655) {
                    adHeight = Math.round((adWidth / 728.0f) * 90);
                } else if (adWidth > 632) {
                    adHeight = 81;
                } else if (adWidth > 526) {
                    adHeight = Math.round((adWidth / 468.0f) * 60);
                } else if (adWidth > 432) {
                    adHeight = 68;
                } else {
                    adHeight = Math.round((adWidth / 320.0f) * 50);
                }

                // The height is clamped into [50, cap]. The cap is applied first, so when the cap
                // is below 50 the floor of 50 wins; 61 with a cap of 90 stays 61, giving a 392x61
                // spec.
                adHeight = Math.min(adHeight, maxAdHeightPercent);
                adHeight = Math.max(adHeight, 50);

                adSizeSpec = new AdSizeSpec(adWidth, adHeight);
            }

            adSizeSpec.adaptive = true;
            adView.setAdSize(adSizeSpec);
            adView.loadAd(adRequestConfig);

            // The view is added after loadAd is issued, and the container's visibility is left as
            // it is, unlike showFacebookBanner, which sets it visible.
            bannerLayout.addView(adView);
        }
    }

    /**
     * Loads a native ad through the loader builder and shows it in the template view; failures are
     * only logged.
     */
    public static void showAdMobNative(Activity activity) {

        Ads_TemplateView ads_templateView = activity.findViewById(R.id.my_template);
        RelativeLayout relative_native = activity.findViewById(R.id.relative_native);
        AdsManager adsManager = new AdsManager(activity);
        if (isVip()) {
            relative_native.setVisibility(View.INVISIBLE);
            ads_templateView.setVisibility(View.INVISIBLE);
        } else {
            String ad_key = adsManager.getAdId("gl_native_key");

            // The builder comes from a call through the shared client API with a mediation adapter
            // factory. Both listeners are set on it before build() is called below.
            AdClientApi clientApi = AdClientRegistry.instance.api;
            MediationAdapterFactory adapterFactory = new MediationAdapterFactory();
            AdLoaderBuilderDelegate builder = new AdLoaderBuilderCall(clientApi, activity,
                    ad_key, adapterFactory).execute(activity, false);
            UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadedListener =
                    new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Hands each loaded ad to the template view for display.
                        ads_templateView.setNativeAd(unifiedNativeAd);
                    }
                };
            try {
                // A RemoteException here is only logged, and the load still goes ahead without
                // this listener.
                builder.setNativeAdListener(new NativeAdListenerStub(nativeAdLoadedListener));
            } catch (RemoteException e) {
                AdLogger.warn("Failed to add google native ad listener", e);
            }
            AdListener adListener = new AdListener() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("NATIVE_ADS : ", "LoadAdError : " + loadAdError.toString());
                }

                @Override
                public void onAdLoaded() {
                }
            };
            try {
                builder.setAdListener(new AdListenerStub(adListener));
            } catch (RemoteException e) {
                AdLogger.warn("Failed to set AdListener.", e);
            }
            AdLoader adLoader;
            try {
                // If building fails, a loader wrapping NullAdLoader is used instead, so the loadAd
                // call below still has a delegate to call.
                adLoader = new AdLoader(activity, builder.build(), RequestParcelConverter.INSTANCE);
            } catch (RemoteException e) {
                AdLogger.error("Failed to build AdLoader.", e);
                NullAdLoaderBuilder fallbackBuilder = new NullAdLoaderBuilder();
                adLoader = new AdLoader(activity, new NullAdLoader(fallbackBuilder), RequestParcelConverter.INSTANCE);
            }
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            // Registers one device id as a test device for this request.
            requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequest adRequest = new AdRequest(requestBuilder);
            try {
                // The request is converted with the loader's own converter and context before it
                // reaches the delegate; a failure is only logged.
                adLoader.delegate.loadAd(adLoader.requestConverter.convert(adLoader.context, adRequest));
            } catch (RemoteException e) {
                AdLogger.error("Failed to load ad.", e);
            }
        }
    }

    /**
     * Opens both private preference files and keeps an editor for each. Assigning the static
     * demoPrefs here is what makes isVip usable, and every new instance replaces it.
     */
    public AdsManager(Context context) {
        demoPrefs = context.getSharedPreferences("demo", Context.MODE_PRIVATE);
        demoEditor = demoPrefs.edit();

        countPrefs = context.getSharedPreferences("Count", Context.MODE_PRIVATE);
        countEditor = countPrefs.edit();

    }

    /**
     * Adds a banner 50 high that uses the fb_banner id, and makes the container visible before
     * loading. For VIP users the container is hidden instead.
     */
    public static void showFacebookBanner(Activity activity) {
        bannerLayout = activity.findViewById(R.id.relative_banner);
        AdsManager adsManager = new AdsManager(activity);
        if (isVip()) {
            bannerLayout.setVisibility(View.INVISIBLE);
        } else {
            AdView adView = new AdView(activity, adsManager.getAdId("fb_banner"), AdSize.BANNER_HEIGHT_50);
            bannerLayout.addView(adView);
            bannerLayout.setVisibility(View.VISIBLE);
            adView.loadAd();
        }
    }

    /**
     * Loads a native ad with the "native" id and adds the rendered view only when the load
     * succeeds; errors, clicks and impressions are only logged.
     */
    public static void showFacebookNative(final Activity activity) {
        NativeAdLayout native_ad_container = activity.findViewById(R.id.native_ad_container);
        Ads_TemplateView ads_templateView = activity.findViewById(R.id.my_template);
        RelativeLayout relative_native = activity.findViewById(R.id.relative_native);
        AdsManager adsManager = new AdsManager(activity);
        if (isVip()) {
            relative_native.setVisibility(View.INVISIBLE);
            native_ad_container.setVisibility(View.INVISIBLE);
        } else {
            String facebookNativeId = adsManager.getAdId("native");
            final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(activity, facebookNativeId);
            NativeAdListener nativeAdListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                    // Native ad finished downloading all assets
                    Log.e("s2_Spalsh_Ads_Activity", "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e("s2_Spalsh_Ads_Activity", "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    relative_native.setVisibility(View.VISIBLE);
                    native_ad_container.setVisibility(View.VISIBLE);
                    Log.d("s2_Spalsh_Ads_Activity", "Native ad is loaded and ready to be displayed!");
                    // Render the Native Ad
                    View adView = NativeAdView.render(activity, nativeAd);
                    // Converts 250 dp to pixels, for example 250 × 2.75 = 687.5, truncated to 687.
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, activity.getResources().getDisplayMetrics());
                    // Each successful load adds another child that fills the container's width at
                    // that fixed height.
                    native_ad_container.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                    // Native ad clicked
                    Log.d("s2_Spalsh_Ads_Activity", "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    // Native ad impression
                    Log.d("s2_Spalsh_Ads_Activity", "Native ad impression logged!");
                }
            };

            // The listener reaches the ad through the load config built from this same ad object.
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        }
    }

    /**
     * Reads the static demoPrefs, so an AdsManager must have been constructed first; the flag is
     * false when it was never stored.
     */
    public static boolean isVip() {
        return demoPrefs.getBoolean("isvip", false);
    }

    /**
     * Puts the flag in this instance's editor without applying it; it is stored once this same
     * editor is applied, as saveAdIds does.
     */
    public void setVip(boolean isvip) {
        demoEditor.putBoolean("isvip", isvip);
    }

    /**
     * Returns 0 until a config response has been stored; ConfigResponseListener writes this value
     * and branches on whether it is 0.
     */
    public int getAdsStatus() {
        return demoPrefs.getInt("ads_status", 0);
    }

    /**
     * Writes all ten ids under the keys that getAdId reads; the native id goes under "native".
     * apply writes to disk in the background, but later reads through these preferences see the
     * new values at once.
     */
    public void saveAdIds(String g_app_id, String banner, String interstrial, String gl_native_key, String fb_banner, String fb_interstrial, String native_ads, String more_app_id, String firebase_key, String open_ads) {
        demoEditor.putString("g_app_id", g_app_id);
        demoEditor.putString("banner", banner);
        demoEditor.putString("interstrial", interstrial);
        demoEditor.putString("gl_native_key", gl_native_key);
        demoEditor.putString("fb_banner", fb_banner);
        demoEditor.putString("fb_interstrial", fb_interstrial);
        demoEditor.putString("native", native_ads);
        demoEditor.putString("more_app_id", more_app_id);
        demoEditor.putString("firebase_key", firebase_key);
        demoEditor.putString("open_ads", open_ads);
        demoEditor.apply();
    }

    /**
     * Starts from 0 when the key is absent, so the first call stores 1 and a stored 4 becomes 5.
     */
    public void incrementInterstitialCount() {
        int currentCount = countPrefs.getInt("interstitalAdCount", 0);
        currentCount++;
        countEditor.putInt("interstitalAdCount", currentCount);
        countEditor.apply();
    }

    /**
     * VIP users get the literal "VIP" instead of a stored id. Otherwise the result is null for a
     * key that was never saved, and callers pass that on as the ad unit id.
     */
    public String getAdId(String key) {
        if (isVip())
            return "VIP";
        return demoPrefs.getString(key, null);
    }

}
