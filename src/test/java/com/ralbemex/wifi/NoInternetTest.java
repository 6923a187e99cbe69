/*
 * Checks the offline screen's retry button. With the config server running, a retry opens
 * s2_Spalsh_Ads_Activity, stores the server's more_app_id and binds the app-open manager to the
 * offline screen. With no server, a retry starts a fresh offline screen and finishes the current
 * one.
 */
package com.ralbemex.wifi;

import static com.ralbemex.wifi.SplashTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import adsserver.AdsConfigServer;
import android.app.Activity;
import com.ralbemex.wifi.Ads.AppOpenAdManager;
import com.ralbemex.wifi.Ads.s2_Spalsh_Ads_Activity;
import com.ralbemex.wifi.Ads.s6_NoInternetActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoInternetTest {
  private Activity offline;

  @Before
  public void open() {
    // Clears ad-manager statics left by earlier tests, because AppOpenAdManager.instance is read
    // below.
    SplashTest.resetAds();
    offline = Robolectric.buildActivity(s6_NoInternetActivity.class).setup().get();
  }

  @Test
  public void retryRefetchesConfigAndOpensMoreApps() throws Exception {
    AdsConfigServer server = AppHost.startServer();
    try {
      offline.findViewById(R.id.btn_retry).performClick();
      assertStarted(s2_Spalsh_Ads_Activity.class);
    } finally {
      server.stop();
    }
    assertEquals("wifi", SplashTest.prefs("demo").getString("more_app_id", null));
    assertSame(offline, AppOpenAdManager.instance.activity);
    // The app-open ad only arrives after the retry, so the test waits until the manager holds one.
    AppHost.runUntil(() -> AppOpenAdManager.instance.appOpenAd != null);
  }

  @Test
  public void failedRetryRestartsOfflineScreen() throws Exception {
    offline.findViewById(R.id.btn_retry).performClick();
    assertStarted(s6_NoInternetActivity.class);
    assertTrue(offline.isFinishing());
  }
}
