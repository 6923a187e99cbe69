/*
 * Second splash screen. It requests the more-apps list, shows banner and native ads from the
 * network chosen by the stored ads status, asks for a set of runtime permissions, and waits for
 * the get-start button. The list reply goes to AppListResponseListener and failures to
 * AppListErrorListener, both given this activity. Taps on grid cells open the matching moreApps
 * entry's link. Get-start shows an ad and opens s3_StartActivity once it closes, back opens the
 * exit screen, and destroying the screen clears the static app-open ad in
 * Ads_AppOpenSplashManager.
 */
package com.ralbemex.wifi.Ads;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import ads.splash.AdsManager;
import ads.splash.AppListErrorListener;
import ads.splash.AppListItem;
import ads.splash.AppListRequest;
import ads.splash.AppListResponseListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ralbemex.wifi.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class s2_Spalsh_Ads_Activity extends AppCompatActivity {

    public final String tag = "s2_Spalsh_Ads_Activity";
    public AdsManager preferenceHelper;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    /**
     * Backing list for the grid; clicks index it by adapter position, so it must hold the same
     * items in the same order as adapter.
     */
    public List<AppListItem> moreApps;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_spalsh__ads_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        preferenceHelper = new AdsManager(this);

            String url = getResources().getString(R.string.MoreApp_Link);

            // POST of R.string.MoreApp_Link; Volley delivers the reply on the main thread after
            // onCreate returns, so moreApps below already exists by then.
            AppListRequest appListRequest = new AppListRequest(s2_Spalsh_Ads_Activity.this, Request.Method.POST, url, new AppListResponseListener(s2_Spalsh_Ads_Activity.this), new AppListErrorListener(s2_Spalsh_Ads_Activity.this));
            // The first try waits 5 s and the single retry 10 s with the default multiplier of 1,
            // about 15 s in all before the error listener runs.
            appListRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The queue serves this one request, so it is stopped once the request is done.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            requestQueue.addRequestFinishedListener(done -> requestQueue.stop());
            requestQueue.add(appListRequest);

            // 0 selects AdMob units and any other status Facebook units; the same split picks the
            // ad type on get-start.
            if (preferenceHelper.getAdsStatus() == 0) {
                AdsManager.showAdMobBanner(s2_Spalsh_Ads_Activity.this);
                AdsManager.showAdMobNative(this);
            } else {
                AdsManager.showFacebookBanner(s2_Spalsh_Ads_Activity.this);
                AdsManager.showFacebookNative(s2_Spalsh_Ads_Activity.this);
            }


        moreApps = new ArrayList<>();
        recyclerView = findViewById(R.id.recycle_ad);
        // Three columns that scroll vertically, so positions run across each row first.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(s2_Spalsh_Ads_Activity.this, recyclerView, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position comes from the adapter and indexes moreApps directly; e.g. the third
                // cell of the second row is position 5.
                Uri uri = Uri.parse(moreApps.get(position).link);

                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // NEW_TASK lets the store or browser open in a task of its own.
                    goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // If no app can open the link, only a toast is shown.
                    Toast.makeText(s2_Spalsh_Ads_Activity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // Both permission callbacks are empty, so the screen behaves the same whether permissions
        // are granted or refused, and the rationale token is never continued.
        Dexter.withContext(s2_Spalsh_Ads_Activity.this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION

                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
            }
        })
                .check();

        ImageView getstart = findViewById(R.id.ll_getstart);
        getstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read at click time, so a value stored after onCreate still picks
                // the ad type.
                if (preferenceHelper.getAdsStatus() == 0) {
                    AppOpenAdManager.getInstance()
                            .showAdIfAvailable(s2_Spalsh_Ads_Activity.this, new AppOpenAdManager.AppOpenAdShownCallback() {

                                @Override
                                public void onAdClosed() {
                                    // Both ad paths open s3_StartActivity only from the close
                                    // callback, so the user moves on once the ad manager reports
                                    // the ad closed.
                                    Intent intent = new Intent(getApplicationContext(), s3_StartActivity.class);
                                    s2_Spalsh_Ads_Activity.this.startActivity(intent);
                                }
                            });
                } else {
                    InterstitialAdManager.getInstance().showInterstitialAd(s2_Spalsh_Ads_Activity.this, new InterstitialAdManager.InterstitialAdShownCallback() {
                        @Override
                        public void onAdClosed() {

                            Intent intent = new Intent(getApplicationContext(), s3_StartActivity.class);
                            s2_Spalsh_Ads_Activity.this.startActivity(intent);

                        }
                    });
                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Back opens the exit screen and finishes this one, so leaving the exit screen does not
        // land here again.
        startActivity(new Intent(getApplicationContext(), s4_Exit_Ads_Activity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // Nulls the static appOpenAd, so code that reads it afterwards finds no ad cached in
        // Ads_AppOpenSplashManager.
        Ads_AppOpenSplashManager.appOpenAd = null;
        super.onDestroy();
    }
}
