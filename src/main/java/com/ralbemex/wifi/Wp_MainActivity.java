/*
 * Entry screen: shows banner and native ads, sends users who have not accepted the privacy screen
 * to Wp_Privacy, and wires the main button. A tap first shows an ad; only when that ad's
 * onAdClosed runs does the code check permissions through checkLocationPermissions, turn Wi-Fi on
 * if it is off, and read the device location mode. With location on it opens Wp_ActivityList; with
 * it off it opens the system location settings. The two ad branches run the same steps, so a
 * change to those steps has to be made in both.
 */
package com.ralbemex.wifi;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import ads.splash.AdsManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import base.BaseActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.ralbemex.wifi.Ads.AppOpenAdManager;
import com.ralbemex.wifi.Ads.InterstitialAdManager;

public class Wp_MainActivity extends BaseActivity {

    /**
     * Set only inside onAdClosed, so it is null until the first ad closes with permissions
     * granted.
     */
    public WifiManager wifiManager;
    /**
     * Created in onCreate and read again on each button tap to choose the ad network.
     */
    public AdsManager adHelper;

    /**
     * Returns true when all four location and Wi-Fi permissions are held, or on API levels below
     * 23. Otherwise it starts a request, directly or after an explanation dialog, and returns
     * false without waiting, so the caller skips its work on this tap.
     */
    public boolean checkLocationPermissions() {

        int API_VERSION = Build.VERSION.SDK_INT;

        if (API_VERSION < Build.VERSION_CODES.M) {
            //Permissions automatically Granted by System if API Lesser than 23
            return (true);
        } else {
            // Each check compares against PERMISSION_GRANTED; all four must pass for the early
            // true below.
            boolean READ_ACCESS_COARSE_LOCATION = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == (PackageManager.PERMISSION_GRANTED);

            boolean READ_ACCESS_FINE_LOCATION = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == (PackageManager.PERMISSION_GRANTED);

            boolean READ_ACCESS_WIFI_STATE = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_WIFI_STATE) == (PackageManager.PERMISSION_GRANTED);


            boolean CHANGE_WIFI_STATE = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CHANGE_WIFI_STATE) == (PackageManager.PERMISSION_GRANTED);


            if (READ_ACCESS_COARSE_LOCATION && READ_ACCESS_FINE_LOCATION && READ_ACCESS_WIFI_STATE && CHANGE_WIFI_STATE) {
                return (true);
            }

            // Reached only on API 23 or later with at least one permission missing, so this
            // condition always holds here.
            if ((API_VERSION >= Build.VERSION_CODES.M) && (!READ_ACCESS_FINE_LOCATION || !READ_ACCESS_COARSE_LOCATION || !READ_ACCESS_WIFI_STATE || !CHANGE_WIFI_STATE)) {
                // Permissions are not granted, Ask permission from the user.
                // If API version is marshmallow or Greater the do Needful Runtine Permission Checks
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_WIFI_STATE) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CHANGE_WIFI_STATE)) {
                    // No rationale needed, ask for the permissions directly
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE}, 100);
                } else {
                    // Show an alert dialog here with "Allow" and "Cancel"
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    // Setting Dialog Title
                    alertDialog.setTitle("Permission required");
                    // Setting Dialog Message
                    alertDialog.setMessage("Permission is required for this app to work!");
                    // On pressing "ALLOW" button
                    alertDialog.setPositiveButton("ALLOW", new DialogInterface.OnClickListener() {
                        // Re-requests the same four permissions with the same request code 100 as
                        // the direct request.
                        public void onClick(DialogInterface dialog, int which) {
                            // Ask for the permissions again
                            ActivityCompat.requestPermissions(Wp_MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE}, 100);
                        }
                    });
                    // on pressing "CANCEL" button
                    alertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only closes the dialog; no permission request is made and the
                            // method has already returned false.
                            dialog.cancel();
                        }
                    });
                    // Showing Dialog Message
                    alertDialog.show();
                }
                // False whether a request or a dialog was started, since the user's answer arrives
                // later through the system.
                return (false);
            }
        }
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wp_activity_main);
        adHelper = new AdsManager(this);

        if (adHelper.getAdsStatus() == 0) {
            AdsManager.showAdMobBanner(this);
            AdsManager.showAdMobNative(this);
        } else {
            AdsManager.showFacebookBanner(this);
            AdsManager.showFacebookNative(this);
        }

        // The default preferences are the ones Wp_Privacy writes to, so the key and the exact
        // value "Yes" must match there.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String check = prefs.getString("isPrivacyAccepted", "");
        // A missing key yields the default empty string, which fails this check and opens
        // Wp_Privacy on first run.
        if (!check.equals("Yes")) {
            startActivity(new Intent(this, Wp_Privacy.class));
            // finish removes this screen so Back from Wp_Privacy does not return to it; the code
            // after this block still runs for the finishing instance.
            finish();
        }

        AppBarLayout appBar = findViewById(R.id.appBarLayout);

        Button hackWifiButton = findViewById(R.id.wphackWifiButton);

        hackWifiButton.setOnClickListener(view -> {
            // The ads status picks which ad plays first: 0 the app-open ad, otherwise the
            // interstitial. The Wi-Fi steps run only in onAdClosed.
            if (adHelper.getAdsStatus() == 0) {
                // Everything after the tap lives in onAdClosed, so the Wi-Fi steps happen only if
                // AppOpenAdManager calls it.
                AppOpenAdManager.getInstance().showAdIfAvailable(Wp_MainActivity.this, new AppOpenAdManager.AppOpenAdShownCallback() {

                    @Override
                    public void onAdClosed() {
                        // A false result means a permission request or dialog was just started, so
                        // nothing else happens on this tap.
                        if (checkLocationPermissions()) {
                            wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

                            // Turning Wi-Fi on is attempted only when it is off; the result of
                            // setWifiEnabled is not checked, so the toast shows either way.
                            if (!wifiManager.isWifiEnabled()) {
                                Toast.makeText(getApplicationContext(), "wifi is disabled..making it enabled", Toast.LENGTH_SHORT).show();
                                wifiManager.setWifiEnabled(true);
                            }

                            // Read before the permission check below, so it is fetched even on the
                            // path that only logs.
                            String gpsStatus = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.LOCATION_MODE);

                            // Logs only, with no screen change, when neither fine nor coarse
                            // location is granted; one of the two is enough to continue.
                            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                Log.e("gpsStatus", "LOCATION PERMISSION NOT GRANTED");
                            } else {
                                try {
                                    Log.d("gpsStatus", "LOCATION PERMISSION GRANTED");

                                    // LOCATION_MODE is a number, and 0 (LOCATION_MODE_OFF) means location is off.
                                    if (!gpsStatus.equals(String.valueOf(Settings.Secure.LOCATION_MODE_OFF))) {
                                        Log.d("gpsCheck", "DEVICE LOCATION PERMISSION IS GRANTED");

                                        // Location on: open the network list, keeping this screen
                                        // on the back stack.
                                        Intent intent1 = new Intent(Wp_MainActivity.this, Wp_ActivityList.class);
                                        startActivity(intent1);

                                    } else {
                                        Log.e("gpsCheck", "DEVICE LOCATION PERMISSION NOT GRANTED");
                                        //Go to Settings Activity

                                        Toast.makeText(Wp_MainActivity.this, "Please enable GPS to detect wifi", Toast.LENGTH_SHORT).show();
                                        // Location off: open the system location settings;
                                        // onResume does nothing, so after enabling location the
                                        // user has to tap the button again.
                                        Intent intent1 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivity(intent1);
                                    }
                                } catch (Exception e) {
                                    // Any exception in this block is printed and the tap ends
                                    // without navigation.
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                });

            } else {
                // Non-zero status uses the interstitial manager; its onAdClosed repeats the steps
                // of the app-open branch.
                InterstitialAdManager.getInstance().showInterstitialAd(Wp_MainActivity.this, new InterstitialAdManager.InterstitialAdShownCallback() {
                    @Override
                    public void onAdClosed() {

                        if (checkLocationPermissions()) {
                            wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

                            if (!wifiManager.isWifiEnabled()) {
                                Toast.makeText(getApplicationContext(), "wifi is disabled..making it enabled", Toast.LENGTH_SHORT).show();
                                // Same unchecked enable as above: the toast shows whether or not
                                // Wi-Fi actually turns on.
                                wifiManager.setWifiEnabled(true);
                            }

                            String gpsStatus = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.LOCATION_MODE);

                            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                Log.e("gpsStatus", "LOCATION PERMISSION NOT GRANTED");

                            } else {
                                try {
                                    Log.d("gpsStatus", "LOCATION PERMISSION GRANTED");

                                    // LOCATION_MODE is a number, and 0 (LOCATION_MODE_OFF) means location is off.
                                    if (!gpsStatus.equals(String.valueOf(Settings.Secure.LOCATION_MODE_OFF))) {
                                        Log.d("gpsCheck", "DEVICE LOCATION PERMISSION IS GRANTED");

                                        Intent intent1 = new Intent(Wp_MainActivity.this, Wp_ActivityList.class);
                                        startActivity(intent1);

                                    } else {
                                        Log.e("gpsCheck", "DEVICE LOCATION PERMISSION NOT GRANTED");
                                        Toast.makeText(Wp_MainActivity.this, "Please enable GPS to detect wifi", Toast.LENGTH_SHORT).show();
                                        Intent intent1 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        // Opens the system location settings; the list screen is
                                        // not opened on this tap.
                                        startActivity(intent1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                });

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

    }


}
