/*
 * Shows the final exit prompt with rate, yes and no image buttons, and banner and native ads
 * chosen by getAdsStatus. No shows an app-open or interstitial ad and returns to s3_StartActivity
 * when the ad closes; yes ends the app; back returns to s3_StartActivity without an ad.
 */
package com.ralbemex.wifi.Ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import ads.splash.AdsManager;

import com.ralbemex.wifi.R;

public class s5_ExitActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView  rateButton, yesButton, noButton;

    public AdsManager prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_exit);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs = new AdsManager(this);


        if (prefs.getAdsStatus() == 0) {
            AdsManager.showAdMobBanner(this);
            AdsManager.showAdMobNative(this);
        } else {
            AdsManager.showFacebookBanner(this);
            AdsManager.showFacebookNative(this);
        }

        rateButton = findViewById(R.id.e_Rate);
        yesButton = findViewById(R.id.e_Yes);
        noButton = findViewById(R.id.e_No);

        rateButton.setOnClickListener(this);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back opens a new s3_StartActivity and finishes this screen, without showing an ad.
        startActivity(new Intent(getApplicationContext(),s3_StartActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.e_Rate:
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;

            case R.id.e_No:

                // s3_StartActivity starts only from onAdClosed, and this screen is left open
                // beneath it.
                if (prefs.getAdsStatus() == 0) {
                    AppOpenAdManager.getInstance().showAdIfAvailable(s5_ExitActivity.this, new AppOpenAdManager.AppOpenAdShownCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(getApplicationContext(), s3_StartActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {

                    InterstitialAdManager.getInstance().showInterstitialAd(s5_ExitActivity.this, new InterstitialAdManager.InterstitialAdShownCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(getApplicationContext(), s3_StartActivity.class);
                            startActivity(intent);
                        }
                    });

                }

                break;

            case R.id.e_Yes:
                // finishAffinity closes this screen and those below it in the task that share its
                // affinity, then System.exit(0) ends the process, so the break is never reached.
                finish();
                finishAffinity();
                System.exit(0);
                break;


        }
    }
}
