/*
 * Shows banner and native ads, then fills an editable field with a random six-character string and
 * lets the user copy the field's current text to the clipboard. The string comes from
 * java.util.Random and is not read from any network.
 */
package com.ralbemex.wifi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import ads.splash.AdsManager;

import base.BaseActivity;

import java.util.Random;

public class Wp_ActivityHackedPassword extends BaseActivity {

    public ImageView backImage;
    public Button copyButton;
    public EditText passwordView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wp_activity_hacked_password);
        AdsManager adsHelper = new AdsManager(this);

        if (adsHelper.getAdsStatus() == 0) {
            AdsManager.showAdMobBanner(this);
            AdsManager.showAdMobNative(this);
        } else {
            AdsManager.showFacebookBanner(this);
            AdsManager.showFacebookNative(this);
        }

        backImage = findViewById(R.id.back);
        copyButton = findViewById(R.id.wpcopyButton);
        passwordView = findViewById(R.id.passwordView);
        // 62 symbols: 26 upper-case letters, 26 lower-case letters and the ten digits.
        char[] chars = "ABCDEF012GHIJKL34MNOPQR56STUVWXYZ7abcdefghij8klmnopqrst9uvwxyz".toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        // Each pass draws an index in 0..61 independently, so symbols can repeat; an index of 0
        // appends 'A'.
        for (int i = 0; i < 6; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        passwordView.setText(sb.toString());

        backImage.setOnClickListener(view -> finish());


        copyButton.setOnClickListener(view -> {
            // The field is editable, so this reads its current text, including user edits, and
            // copies nothing when it is empty.
            if (!passwordView.getText().toString().equals("")) {
                ClipboardManager clipboard;
                clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The first argument is only the clip's label; the copied value is the second
                // argument.
                ClipData clip = ClipData.newPlainText("Copied Text", passwordView.getText().toString());
                clipboard.setPrimaryClip(clip);

                Toast.makeText(Wp_ActivityHackedPassword.this, "Password Copied", Toast.LENGTH_SHORT).show();
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onBackPressed() {
        finish();
    }

}
