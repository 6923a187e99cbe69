/*
 * Runs 3 seconds after the config response when the ads status is 0. If the splash open-ad manager
 * reports loadState 1, it sets showAfterDismiss and shows the ad; otherwise it clears that flag
 * and opens the ad splash screen directly.
 */
package ads.splash;

import android.util.Log;

import com.ralbemex.wifi.Ads.Ads_AppOpenSplashManager;
import com.ralbemex.wifi.Ads.s1_SplashActivity;

public class SplashNavigateTask implements Runnable {

    public final ConfigResponseListener owner;

    public SplashNavigateTask(final ConfigResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Log.e("AppOpenAd", " finish Handler ");
        s1_SplashActivity splashActivity = owner.activity;
        Ads_AppOpenSplashManager openAdManager = splashActivity.appOpenSplashManager;
        boolean isAdAvailable = openAdManager.loadState == 1;
        if (isAdAvailable) {
            openAdManager.showAfterDismiss = true;
            openAdManager.showAdIfAvailable();
        } else {
            openAdManager.showAfterDismiss = false;
            splashActivity.openAdsSplashActivity();
        }
    }
}
