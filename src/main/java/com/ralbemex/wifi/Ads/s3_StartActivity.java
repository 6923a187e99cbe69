/*
 * Shows the app's start screen: a menu of image buttons, a pulsing remove-ads button, a vertically
 * auto-scrolling list of other apps loaded from a server, and a request for camera, storage and
 * location permissions. onCreate builds the views and the empty list, then calls loadAds, whose
 * asynchronous response fills adItems, attaches an AppListAdapter and posts an AutoScroller on
 * scrollHandler; onDestroy clears that handler. The value of getAdsStatus picks one of two ad
 * paths, 0 or any other value, both for the ads shown here and for the start button. Button taps
 * all go through onClick, and back sends the user to s4_Exit_Ads_Activity.
 */
package com.ralbemex.wifi.Ads;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import ads.splash.AdsManager;
import ads.splash.AppListAdapter;
import ads.splash.AppListItem;
import ads.splash.AutoScroller;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.ralbemex.wifi.R;
import com.ralbemex.wifi.Wp_MainActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class s3_StartActivity extends AppCompatActivity implements View.OnClickListener{
    public ImageView rateButton, privacyButton, moreAppsButton, startButton, shareButton, adsRemoveButton ;

    /**
     * Built in onCreate; it supplies the ads status that picks the ad path and the app_id sent by
     * loadAds.
     */
    public AdsManager appPrefs;

    /**
     * Created empty in onCreate and filled only by the loadAds response; item clicks read it by
     * adapter position.
     */
    public List<AppListItem> adItems;
    public RecyclerView.Adapter adAdapter;
    public RecyclerView adRecycler;
    public LinearLayoutManager adLayoutManager;
    // Runs the auto-scroller, whose callbacks are removed when this screen is destroyed.
    public final Handler scrollHandler = new Handler();
    public final String logTag = "s5_ExitActivity";

    /**
     * Opens s7_Navigation without finishing this screen, so leaving that screen returns here.
     */
    public void navbtn(View view) {
        startActivity(new Intent(getApplicationContext(), s7_Navigation.class));
    }

    public BillingManager billingManager;


    /**
     * Posts the app_id form field to the Ads_url resource and turns the JSON body into AppListItem
     * entries. The body must hold string fields status, message and APP_IMAGE and an array data;
     * if any is missing, the outer catch skips the whole list, yet the adapter is still attached
     * with whatever was added. On a network failure only the error is logged, so no adapter or
     * scroller is set up.
     */
    public void loadAds() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.Ads_url),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(logTag, response);
                        try {
                            JSONObject jObj = new JSONObject(response);
                            String status = jObj.getString("status");
                            String message = jObj.getString("message");
                            String APP_IMAGE = jObj.getString("APP_IMAGE");
                            Log.e(logTag, "status = " + status + "\nmessage = " + message + "\nAPP_IMAGE = " +
                                    APP_IMAGE + "\n");


                            // Each entry is parsed in its own try, so an entry lacking
                            // application_name, application_link or icon is logged and skipped
                            // while the rest are kept.
                            JSONArray userArray = jObj.getJSONArray("data");
                            for (int i = 0; i < userArray.length(); i++) {
                                try {
                                    JSONObject user = userArray.getJSONObject(i);

                                    String application_name = user.getString("application_name");
                                    String application_link = user.getString("application_link");
                                    String icon = user.getString("icon");

                                    Log.e(logTag, "application_name = " + application_name + "\n" + "application_link = " + application_link +
                                            "\n" + "icon = " + icon + "\n");

                                    AppListItem applistitem = new AppListItem();
                                    applistitem.name = application_name;
                                    applistitem.link = application_link;
                                    // Plain concatenation with no separator added: APP_IMAGE
                                    // "base/" and icon "a.png" give "base/a.png", so the slash
                                    // must come from the server data.
                                    applistitem.iconUrl = APP_IMAGE+icon;

                                    adItems.add(applistitem);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Log.e(logTag, e.toString());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e(logTag, e.toString());
                        }
                        // Runs after both catches, so the adapter is attached even when parsing
                        // failed, showing an empty or partial list.
                        adAdapter = new AppListAdapter(getApplicationContext(), adItems);
                        adRecycler.setAdapter(adAdapter);

                        // adPosition is a public field that the AutoScroller, which receives this
                        // activity, can read; it is set to 0 on each response before the first
                        // post.
                        adPosition = 0;

                        Handler handler = scrollHandler;
                        Runnable runnable = new AutoScroller(s3_StartActivity.this, handler);
                        // The first run waits 500 ms; because it is posted on scrollHandler,
                        // onDestroy's removeCallbacksAndMessages cancels any pending run.
                        handler.postDelayed(runnable, 500);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // error
                        Log.e(logTag, volleyError.toString());
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // StringRequest form-encodes this map as the body, with the single key app_id read
                // from AdsManager under more_app_id when the request is sent.
                params.put("app_id", appPrefs.getAdId("more_app_id"));

                return params;
            }
        };
        // A 5000 ms timeout and one retry; with the default backoff multiplier of 1 the retry is
        // allowed 5000 + 5000 × 1 = 10000 ms, so a dead network is reported after about 15
        // seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // A new request queue is created on every call, and stopped once its request is done.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        requestQueue.add(stringRequest);
    }

    @SuppressLint({"WrongViewCast", "WrongConstant"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or every lookup returns
        // null.
        setContentView(R.layout.a_activity_start);

        appPrefs = new AdsManager(this);
        // Purchase results come back through StartActivityPurchaseListener, which is given this
        // activity.
        billingManager = new BillingManager(this, new StartActivityPurchaseListener(this));

        // Status 0 shows one banner and native pair and any other value shows the other; the start
        // button uses the same test to pick its ad.
        if (appPrefs.getAdsStatus() == 0) {
            AdsManager.showAdMobBanner(this);
            AdsManager.showAdMobNative(this);
        } else {
            AdsManager.showFacebookBanner(this);
            AdsManager.showFacebookNative(this);
        }


        rateButton = findViewById(R.id.s3_Rate);
        privacyButton = findViewById(R.id.s3_Privacy);
        moreAppsButton = findViewById(R.id.s3_MoreApps);
        startButton = findViewById(R.id.s3_start);
        shareButton = findViewById(R.id.s3_Share);
        adsRemoveButton = findViewById(R.id.s3_Ads_Remove);

        rateButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        adsRemoveButton.setOnClickListener(this);

        // One fade-out lasts 1000 ms and REVERSE fades back in, so the button pulses with a
        // 2-second period for as long as the view lives.
        Animation an = new AlphaAnimation(1.0f, 0.0f);
        an.setDuration(1000);               // duration - a second
        an.setInterpolator(new LinearInterpolator());
        an.setRepeatCount(Animation.INFINITE);    // Repeat animation infinitely
        an.setRepeatMode(Animation.REVERSE);      // Reverse animation at the end so the button will fade back in
        adsRemoveButton.startAnimation(an);



        // Must exist before loadAds, since the response appends to it and item clicks read from
        // it.
        adItems = new ArrayList<>();

        adRecycler = findViewById(R.id.recycle_ad);
        // Only smoothScrollToPosition is overridden, so programmatic smooth scrolls move at a
        // slower fixed pace while finger scrolling is unchanged.
        adLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false){
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(s3_StartActivity.this){
                    private static final float SPEED = 2000f;
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel: at densityDpi 440 this is 2000 / 440 ≈ 4.5 ms,
                        // so 100 pixels take about 450 ms, 80 times slower than the default 25 /
                        // densityDpi.
                        return SPEED/displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        adLayoutManager.scrollToPositionWithOffset(0,0);

        // Tells RecyclerView that adapter changes do not resize the list view itself, so it skips
        // re-measuring its parent.
        adRecycler.setHasFixedSize(true);
        adRecycler.setLayoutManager(adLayoutManager);


        // Returns at once; the list is filled later on the main thread when the response arrives.
        loadAds();


        // A click opens the entry's link with ACTION_VIEW; if no app can handle it, a toast is
        // shown in place of a crash.
        adRecycler.addOnItemTouchListener(new RecyclerTouchListener(this, adRecycler, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Uri uri = Uri.parse(adItems.get(position).link);
                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                try{
                    // NEW_TASK starts the target in its own task rather than on this screen's
                    // stack.
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                }catch (ActivityNotFoundException e){
                    Toast.makeText(s3_StartActivity.this," unable to find market app",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // Asks for all five permissions at once; both callbacks are empty, so grants or denials
        // change nothing on this screen.
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

            }
        }).check();
    }

    public int adPosition = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable and message on this handler, not only the
        // scroller's.
        scrollHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Back never simply closes this screen: it opens s4_Exit_Ads_Activity and finishes this
        // one.
        startActivity(new Intent(getApplicationContext(),s4_Exit_Ads_Activity.class));
        finish();
    }

    @Override
    public void onClick(View view) {

        // Stays null for cases that return early; only Privacy and MoreApps set it and break to
        // the shared startActivity at the end.
        Intent intent = null;

        switch (view.getId()) {

            case R.id.s3_Ads_Remove:

                // Any exception from purchase is logged and followed by restorePurchases.
                try {
                    billingManager.purchase(this, BillingManager.REMOVE_ADS_PRODUCT_ID);
                } catch (Exception e) {
                    Log.e("billingManager : ", e.toString());
                    billingManager.restorePurchases();
                }

                return;


            case R.id.s3_Rate:
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return;



            case R.id.s3_Privacy:

                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.Privacy_Policy_link)));

                break;



            case R.id.s3_MoreApps:

                intent = new Intent(getApplicationContext(),s2_Spalsh_Ads_Activity.class);
                break;


            case R.id.s3_start:

                // Both branches open Wp_MainActivity only from the ad's onAdClosed callback, and
                // this screen stays on the back stack.
                if (appPrefs.getAdsStatus() == 0) {

                    AppOpenAdManager.getInstance().showAdIfAvailable(s3_StartActivity.this, new AppOpenAdManager.AppOpenAdShownCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(getApplicationContext(), Wp_MainActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {

                    InterstitialAdManager.getInstance().showInterstitialAd(s3_StartActivity.this, new InterstitialAdManager.InterstitialAdShownCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(getApplicationContext(), Wp_MainActivity.class);
                            startActivity(intent);
                        }
                    });

                }

                return;

            case R.id.s3_Share:
                // Failures while sharing are swallowed, so a tap may do nothing.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,getResources().getString(R.string.app_name));
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName()+"\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch(Exception e) {

                }
                return;

            // Unlisted views return before the final startActivity, which would otherwise get a
            // null intent.
            default:
                return;


        }
        startActivity(intent);

    }
}
