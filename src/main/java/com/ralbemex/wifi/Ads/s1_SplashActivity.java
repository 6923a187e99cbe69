/*
 * First launch screen. It sets up push notifications and the ad SDKs, checks in-app purchases to
 * set the VIP flag, and then fetches the remote ads configuration. The flow is driven by
 * callbacks: when billing setup finishes, the purchase check runs, and two seconds later a Volley
 * GET to R.string.Ads_url is sent. Its reply goes to ConfigResponseListener and a failure to
 * SplashErrorListener, both holding this activity. preferenceHelper is where the billing callback
 * records VIP before either listener runs, and the open methods start the following screens for
 * callers holding this activity.
 */
package com.ralbemex.wifi.Ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.WindowManager;

import ads.splash.AdsManager;
import ads.splash.ConfigResponseListener;
import ads.splash.SplashErrorListener;

import adlog.AdLogger;

import admob.RequestConfiguration;

import adsinternal.AdsClientSingletons;
import adsinternal.AdsFlag;
import adsinternal.AdsFlags;
import adsinternal.MediationAdapterFactory;
import adsinternal.MobileAdsSettingManager;
import adsinternal.SdkInitializer;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.ralbemex.wifi.R;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class s1_SplashActivity extends AppCompatActivity {

    /**
     * Store for the VIP flag and ad settings; created in onCreate before billing starts, so the
     * setup callback can write to it.
     */
    public AdsManager preferenceHelper;
    /**
     * Read from the static Ads_MyApplication.instance and handed to the app-open manager below.
     */
    public Ads_MyApplication application;
    public SharedPreferences sharedPreferences;
    public Ads_AppOpenSplashManager appOpenSplashManager;
    public String tag = "SplashScreen";
    /**
     * Kept in a field because the setup callback queries purchases through it after
     * startConnection has returned.
     */
    public BillingClient billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Log levels are set before initWithContext so they are in place while OneSignal sets
        // itself up.
        OneSignal.logCatLevel = 7;
        OneSignal.visualLogLevel = 1;
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getResources().getString(R.string.ONESIGNAL_APP_ID));


        preferenceHelper = new AdsManager(this);
        application = Ads_MyApplication.instance;

        //..................................Audience Network init ADS.....................................

        AudienceNetworkAds.initialize(this);
        // The second setIntegrationErrorMode call replaces this one, so callback mode is the mode
        // in effect.
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
        // Registers a test device id with Audience Network.
        AdSettings.addTestDevice("5463bae4-c615-45aa-8419-fa51c8ac2993");

        //...............................Google Admob init ADS.....................................................

        MobileAdsSettingManager adsSettingManager = MobileAdsSettingManager.getInstance();
        // Under lock, both flags are checked so this setup runs at most once for the singleton; a
        // repeated onCreate skips straight to the request configuration below.
        synchronized (adsSettingManager.lock) {
            if (!adsSettingManager.isInitializing && !adsSettingManager.isInitialized) {
                // Set before the work so any later caller sees setup as under way; it stays set
                // even if a RemoteException cuts the setup short.
                adsSettingManager.isInitializing = true;
                try {
                    // The shared SdkInitializer is created with the argument 13 only when none
                    // exists yet; an existing one is reused.
                    if (SdkInitializer.shared == null) {
                        SdkInitializer.shared = new SdkInitializer(13);
                    }
                    SdkInitializer.shared.initialize(this, null);
                    adsSettingManager.createSettings(this);
                    adsSettingManager.settings.setAdapterFactory(new MediationAdapterFactory());
                    adsSettingManager.settings.initialize();
                    adsSettingManager.settings.initializeWithAppId(null, ObjectWrapper.wrap(null));
                    // Throws NullPointerException if no request configuration has been stored on
                    // the manager by this point.
                    Objects.requireNonNull(adsSettingManager.requestConfiguration);
                    AdsFlags.initialize(this);
                    AdsFlag<Boolean> initializationFlag = AdsFlags.initializationAvailable;
                    // When the initialization flag is off and the version string does not end in
                    // "0", the status object is built straight from the manager and the session is
                    // logged as lacking initialization.
                    if (!AdsClientSingletons.instance.flagValues.get(initializationFlag).booleanValue() && !adsSettingManager.getVersionString().endsWith("0")) {
                        AdLogger.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettingManager.initializationStatus = new SdkInitializer(adsSettingManager);
                    }
                } catch (RemoteException e) {
                    // A RemoteException is only logged; the splash flow goes on without this setup
                    // finished.
                    AdLogger.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        List<String> testDeviceIds = Arrays.asList("2E48C5668A97819FEF7D3D3F04345862");
        ArrayList<String> testDevices = new ArrayList<>();
        if (testDeviceIds != null)
            testDevices.addAll(testDeviceIds);
        // The test device list is copied into an ArrayList and passed with -1 for both numeric
        // arguments.
        RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, testDevices);
        MobileAdsSettingManager configurationManager = MobileAdsSettingManager.getInstance();
        Objects.requireNonNull(configurationManager);
        // The new configuration replaces the old one under the same lock used by the setup above,
        // so the two steps cannot interleave.
        synchronized (configurationManager.lock) {
            RequestConfiguration previousConfiguration = configurationManager.requestConfiguration;
            configurationManager.requestConfiguration = requestConfiguration;
            if (configurationManager.settings != null) {
                // If settings exist, a missing previous configuration throws NullPointerException
                // here.
                Objects.requireNonNull(previousConfiguration);
            }
        }

        //.............................Shared references for Getting Ads.............................
        sharedPreferences = getSharedPreferences("ads_details", Context.MODE_PRIVATE);

        //...............................Open ads init ADS.............................................
        appOpenSplashManager = new Ads_AppOpenSplashManager(application, new AppOpenCallback(this));

        //...............................InAPP init ADS.............................................
        PurchasesUpdatedListener purchasesUpdatedListener =
                new PurchasesUpdatedListener() {

                    // Purchase updates are ignored; this client is used only to read existing
                    // purchases at startup.
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

                    }
                };

        // The Billing library requires enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases().build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.e("INAPP__Sp : ", "Call onBillingInitialized");

                // 0 is BillingResponseCode.OK; any other code takes the else branch and clears
                // VIP.
                if (billingResult.getResponseCode() == 0) {
                    Log.e("INAPP__Sp : ", "onBillingInitialized OKKK");


                    // Reads the cached in-app purchases synchronously inside the callback.
                    List<Purchase> purchaseList = billingClient.queryPurchases("inapp").getPurchasesList();

                    // An empty list means no purchase, so VIP is cleared and the loop below does
                    // nothing.
                    if (purchaseList.size() == 0) {

                        preferenceHelper.setVip(false);
                        Log.e("INAPP__Sp : ", "queryPurchases Size : " + purchaseList.size());
                        Log.e("INAPP__Sp : ", " Not Subcribe");

                    }

                    // The first purchased item sets VIP and stops the scan, and each item before
                    // it clears VIP; e.g. states [2, 1] end with VIP true, while [2] ends false.
                    for (Iterator<Purchase> iterator = purchaseList.iterator(); iterator.hasNext(); ) {
                        Purchase purchase = iterator.next();
                        int purchase_state = purchase.getPurchaseState();
                        // 1 means purchased
                        if (purchase_state == 1) {
                            preferenceHelper.setVip(true);
                            Log.e("INAPP__Sp : ", " Subcribe");
                            Log.e("INAPP__Sp : ", "queryPurchases SUBCRIBE 1: " + purchase.getPurchaseState());
                            break;

                        } else {
                            Log.e("INAPP__Sp : ", "queryPurchases SUBCRIBE 2: " + purchase.getPurchaseState());
                            preferenceHelper.setVip(false);
                            Log.e("INAPP__Sp : ", " Not Subcribe");
                        }

                    }

                } else {
                    Log.e("INAPP__Sp : ", "onBillingInitialized NOT OKKK");
                    preferenceHelper.setVip(false);
                    Log.e("INAPP__Sp : ", "ERROR Not Subcribe");
                }


                // The config request starts only from this callback, two seconds after setup
                // finishes whatever the result, so VIP is already stored when the response
                // listeners run.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        StringRequest adsConfigRequest = new StringRequest(Request.Method.GET, getResources().getString(R.string.Ads_url), new ConfigResponseListener(s1_SplashActivity.this), new SplashErrorListener(s1_SplashActivity.this));

                        // The first try waits 10 s and the single retry 20 s with the default
                        // multiplier of 1, so a dead network reaches SplashErrorListener after
                        // about 30 s.
                        adsConfigRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        // The queue serves this one request, so it is stopped once the request is done.
                        RequestQueue requestQueue = Volley.newRequestQueue(s1_SplashActivity.this);
                        requestQueue.addRequestFinishedListener(done -> requestQueue.stop());
                        requestQueue.add(adsConfigRequest);
                    }
                }, 2000);

            }

            // A dropped connection is ignored and no reconnect is attempted.
            @Override
            public void onBillingServiceDisconnected() {

            }
        });


    }

    public void openNoInternetActivity() {
        // Starts the no-internet screen without finishing the splash.
        Intent intent = new Intent(this, s6_NoInternetActivity.class);
        s1_SplashActivity.this.startActivity(intent);
    }

    public void openAdsSplashActivity() {
        // Starts the ads splash without finishing this screen.
        Intent intent = new Intent(this, s2_Spalsh_Ads_Activity.class);
        s1_SplashActivity.this.startActivity(intent);
    }

    /**
     * Dismissing the app-open ad moves on to the ads splash.
     */
    public void onAppOpenAdDismissed() {
        openAdsSplashActivity();
    }

    /**
     * The splash's app-open callback; Ads_AppOpenSplashManager reaches the splash through splash.
     */
    public static class AppOpenCallback implements Ads_AppOpenSplashManager.SplashCallback {
        public final s1_SplashActivity splash;

        public AppOpenCallback(s1_SplashActivity splash) {
            this.splash = splash;
        }
    }
}
