/*
 * Shows an exit-offer screen: it requests a more-apps list from the MoreApp_Link resource through
 * MoreAppsRequest, shows banner and native ads chosen by getAdsStatus, and lays out a three-column
 * grid whose taps open each app's link. The yes button shows an app-open or interstitial ad and
 * opens s5_ExitActivity once the ad closes. Back goes to s5_ExitActivity at once, without an ad,
 * and finishes this screen.
 */
package com.ralbemex.wifi.Ads;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.splash.AdsManager;
import ads.splash.AppListItem;
import ads.splash.MoreAppsErrorListener;
import ads.splash.MoreAppsRequest;
import ads.splash.MoreAppsResponseListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.ralbemex.wifi.R;

import java.util.ArrayList;
import java.util.List;

public class s4_Exit_Ads_Activity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public List<AppListItem> apps;
    public RecyclerView.Adapter adapter;
    public AdsManager prefs;
    public ImageView yesButton;
    public final String logTag = "s2_Spalsh_Ads_Activity";

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_exit__ads_);

        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);

        yesButton = findViewById(R.id.txtYes);

        prefs = new AdsManager(this);

        // The response and error listeners are given this activity, so results are handled through
        // them rather than here.
        Request request = new MoreAppsRequest(
                this,
                Request.Method.POST,
                getResources().getString(R.string.MoreApp_Link),
                new MoreAppsResponseListener(this),
                new MoreAppsErrorListener(this));
        // A 5000 ms timeout and one retry; with the default multiplier the retry is allowed 10000
        // ms.
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The queue serves this one request, so it is stopped once the request is done.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.addRequestFinishedListener(done -> requestQueue.stop());
        requestQueue.add(request);

        if (prefs.getAdsStatus() == 0) {
            AdsManager.showAdMobBanner(this);
            AdsManager.showAdMobNative(this);
        } else {
            AdsManager.showFacebookBanner(this);
            AdsManager.showFacebookNative(this);
        }


        // Created after the request is queued; Volley delivers responses on the main thread, which
        // stays busy until onCreate returns, so the list exists before any response is handled.
        apps = new ArrayList<>();


        recyclerView = findViewById(R.id.recycle_ad);
        // Three columns, filled top to bottom, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL,false));


        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads apps by adapter position, so apps must hold the same entries, in the same
                // order, as the adapter shows.
                Uri uri = Uri.parse(apps.get(position).link);
                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                try{
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                }catch (ActivityNotFoundException e){
                    Toast.makeText(s4_Exit_Ads_Activity.this," unable to find market app",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));


        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The status is read at tap time, so a value changed after onCreate is used.
                if (prefs.getAdsStatus() == 0) {



                    // s5_ExitActivity opens only from onAdClosed; this screen is not finished and
                    // stays beneath it.
                    AppOpenAdManager.getInstance().showAdIfAvailable(s4_Exit_Ads_Activity.this, new AppOpenAdManager.AppOpenAdShownCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(getApplicationContext(), s5_ExitActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {

                    InterstitialAdManager.getInstance().showInterstitialAd(s4_Exit_Ads_Activity.this, new InterstitialAdManager.InterstitialAdShownCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(getApplicationContext(), s5_ExitActivity.class);
                            startActivity(intent);
                        }
                    });

                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back skips the ad, goes straight to s5_ExitActivity and finishes this screen.
        startActivity(new Intent(getApplicationContext(),s5_ExitActivity.class));
        finish();
    }
}
