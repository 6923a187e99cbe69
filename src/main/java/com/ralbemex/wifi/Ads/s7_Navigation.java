/*
 * Shows a menu screen of text buttons for removing ads, rating, the privacy policy, more apps and
 * sharing, plus a close image, with banner and native ads chosen by getAdsStatus. All taps go to
 * onClick; cases that launch their own screen return, while privacy and more apps set an intent
 * and break to one startActivity at the end. Close finishes this screen, returning to whatever
 * opened it.
 */
package com.ralbemex.wifi.Ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.splash.AdsManager;

import com.ralbemex.wifi.R;

public class s7_Navigation extends AppCompatActivity implements View.OnClickListener {

    public TextView rateButton, privacyButton, moreAppsButton, shareButton, removeAdsButton;
    public ImageView closeButton;
    public AdsManager prefs;
    public BillingManager billingManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_navigation);

        prefs = new AdsManager(this);

        if (prefs.getAdsStatus() == 0) {
            AdsManager.showAdMobBanner(this);
            AdsManager.showAdMobNative(this);
        } else {
            AdsManager.showFacebookBanner(this);
            AdsManager.showFacebookNative(this);
        }

        // The ids match those in s3_StartActivity, but findViewById looks them up in
        // a_activity_navigation, set above.
        rateButton = findViewById(R.id.s3_Rate);
        privacyButton = findViewById(R.id.s3_Privacy);
        moreAppsButton = findViewById(R.id.s3_MoreApps);
        closeButton = findViewById(R.id.s3_close);
        shareButton = findViewById(R.id.s3_Share);
        removeAdsButton = findViewById(R.id.s3_Ads_Remove);

        rateButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        removeAdsButton.setOnClickListener(this);



        // Assigned last, yet it is set by the time onClick can run, since clicks are delivered
        // only after onCreate returns.
        billingManager = new BillingManager(this, new NavigationPurchaseListener(this));

    }

    @Override
    public void onClick(View view) {
        // Null unless Privacy or MoreApps sets it; every other case returns before the final
        // startActivity.
        Intent intent = null;

        switch (view.getId()) {

            case R.id.s3_Ads_Remove:
                // Any exception from purchase is logged and answered with restorePurchases;
                // purchase results arrive through NavigationPurchaseListener.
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

            case R.id.s3_close:
                // Only close finishes this screen; the other actions leave it on the stack beneath
                // what they open.
                finish();
                return;

            default:
                return;

        }
        startActivity(intent);
    }

}
