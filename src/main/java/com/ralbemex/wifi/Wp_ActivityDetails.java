/*
 * Shows a typewriter-animated text under a banner ad, then after a fixed delay replaces itself
 * with Wp_ActivityHackedPassword. The Handler created in onCreate holds that delayed jump, and
 * onDestroy clears it so a screen closed early through the back image does not open the next one.
 */
package com.ralbemex.wifi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import ads.splash.AdsManager;

import base.BaseActivity;

import lib.ar.arvind.typewriter.TypeWriterTextView;

public class Wp_ActivityDetails extends BaseActivity {

    public ImageView backImage;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wp_activity_details);

        AdsManager adsHelper = new AdsManager(this);

        // Status 0 picks the AdMob banner; any other value picks the Facebook banner.
        if (adsHelper.getAdsStatus() == 0) {
            AdsManager.showAdMobBanner(this);

        } else {
            AdsManager.showFacebookBanner(this);

        }

        backImage=findViewById(R.id.back);
        TypeWriterTextView typeWriterTextView = findViewById(R.id.wp_text_view_hack);

        int mDelay = 20;
        typeWriterTextView.setCharacterDelay(mDelay);
        typeWriterTextView.animateText(getString(R.string.type_writer_animation));

        backImage.setOnClickListener(view -> finish());


        handler = new Handler();
        // Fires 20000 ms (20 s) after creation, whether or not the animation has finished, unless
        // the screen is left before then.
        handler.postDelayed(() -> {
            Intent intent = new Intent(Wp_ActivityDetails.this, Wp_ActivityHackedPassword.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            startActivity(intent);
            // finish follows startActivity so Back from the password screen does not come back
            // here and start the delay again.
            finish();
        }, 20000);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, here the single
        // delayed jump.
        handler.removeCallbacksAndMessages(null);
    }
}
