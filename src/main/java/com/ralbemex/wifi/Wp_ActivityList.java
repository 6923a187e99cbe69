/*
 * Lists nearby Wi-Fi network names in a RecyclerView. onCreate binds wifiItems to the adapter,
 * registers ScanResultReceiver for scan-result broadcasts and asks WifiManager for a scan; each
 * broadcast then rebuilds wifiItems from the latest results. Row taps go through
 * WifiItemTouchListener with a WifiListClickHost wrapping this activity. The receiver lives from
 * onCreate to onDestroy, so it is registered before startScan and unregistered once in onDestroy.
 */
package com.ralbemex.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.ImageView;

import adapter.WifiItem;
import adapter.WifiListAdapter;

import ads.splash.AdsManager;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class Wp_ActivityList extends BaseActivity {

    public WifiManager wifiManager;
    public RecyclerView wifiListView;
    public ImageView backImage;

    //scan results
    public List<ScanResult> scanResults;
    /**
     * The adapter gets this same list object, so the receiver mutates it in place and then
     * notifies rather than creating a new list.
     */
    public List<WifiItem> wifiItems;
    public WifiListAdapter wifiAdapter;
    public ScanResultReceiver scanResultReceiver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wp_activity_list);
        AdsManager adsHelper = new AdsManager(this);

        if (adsHelper.getAdsStatus() == 0) {
            AdsManager.showAdMobBanner(this);

        } else {
            AdsManager.showFacebookBanner(this);

        }
        backImage = findViewById(R.id.back);
        wifiListView = findViewById(R.id.wpwifiListRecyclerView);
        wifiItems = new ArrayList<>();
        wifiAdapter = new WifiListAdapter(this, wifiItems);
        wifiListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        wifiListView.setItemAnimator(new DefaultItemAnimator());
        wifiListView.setAdapter(wifiAdapter);
        backImage.setOnClickListener(view -> finish());

        wifiListView.addOnItemTouchListener(new WifiItemTouchListener(this, wifiListView, new WifiListClickHost(this)));
        //Starting WIFI Manager and requesting a scan; results arrive in the receiver
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        scanResultReceiver = new ScanResultReceiver();
        // Registering before startScan keeps the broadcast from this scan from being missed; the
        // filter also matches scans started elsewhere, so results may arrive without this request.
        registerReceiver(scanResultReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // The returned success flag is ignored; the list stays empty until a results broadcast
        // arrives.
        wifiManager.startScan();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // activity.
        unregisterReceiver(scanResultReceiver);
    }

    /**
     * The list's host for WifiItemTouchListener, which reaches this screen through list.
     */
    public static class WifiListClickHost implements WifiItemTouchListener.WifiListHost {
        public final Wp_ActivityList list;

        public WifiListClickHost(Wp_ActivityList list) {
            this.list = list;
        }
    }

    public class ScanResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context c, Intent intent) {
            // Each broadcast replaces the rows with its results. Hidden networks report an empty
            // SSID and show as blank rows.
            scanResults = wifiManager.getScanResults();
            wifiItems.clear();
            wifiAdapter.notifyDataSetChanged();
            // One row per ScanResult, so two access points sharing a name give two rows with the
            // same SSID.
            for (int i = 0; i < scanResults.size(); i++) {
                wifiItems.add(new WifiItem(scanResults.get(i).SSID));
                wifiAdapter.notifyDataSetChanged();
            }
        }
    }
}
