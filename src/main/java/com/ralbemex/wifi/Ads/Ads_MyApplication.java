package com.ralbemex.wifi.Ads;

public class Ads_MyApplication extends a1.b_2 {
    public static Ads_MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned only here, so instance is null until onCreate has run.
        instance = this;
    }
}
