/*
 * Shows the privacy screen: tapping the text opens the policy link in a viewer, and tapping agree
 * saves acceptance and moves to Wp_MainActivity.
 */
package com.ralbemex.wifi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import base.BaseActivity;

public class Wp_Privacy extends BaseActivity {

    public Button agreeButton;
    public TextView privacyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wp_activity_privacy);
        privacyView = findViewById(R.id.wpprivacy);
        agreeButton = findViewById(R.id.wpagree);

        privacyView.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.Privacy_Policy_link)))));

        agreeButton.setOnClickListener(view -> {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            // Wp_MainActivity reads this key from the same default preferences and proceeds only
            // on the exact string "Yes".
            editor.putString("isPrivacyAccepted", "Yes");
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the value when the main screen reads it.
            editor.apply();
            startActivity(new Intent(this, Wp_MainActivity.class));
            finish();
        });

    }

}
