/*
 * Stores the running Application in a static field once it is created, so other code can reach it.
 */
package com.ralbemex.wifi.Ads;

import android.app.Application;

public class Ads_MyApplication extends Application {
    public static Ads_MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
