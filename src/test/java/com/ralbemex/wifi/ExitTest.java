/*
 * Robolectric tests for the two exit screens. The first serves the app list from the config server
 * and checks the exit-ads grid. It then checks that Yes and back both go through the app-open ad
 * before s5_ExitActivity starts. The second checks that Rate opens the store page right away, and
 * that No waits for a Facebook interstitial, counts it and starts s3_StartActivity.
 */
package com.ralbemex.wifi;

import static android.os.Looper.getMainLooper;
import static com.ralbemex.wifi.SplashTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adsserver.AdsConfigServer;
import ads.splash.AppListItem;
import android.content.SharedPreferences;
import com.ralbemex.wifi.Ads.AppOpenAdManager;
import com.ralbemex.wifi.Ads.InterstitialAdManager;
import com.ralbemex.wifi.Ads.s3_StartActivity;
import com.ralbemex.wifi.Ads.s4_Exit_Ads_Activity;
import com.ralbemex.wifi.Ads.s5_ExitActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
  private final SharedPreferences demo = RuntimeEnvironment.getApplication().getSharedPreferences("demo", 0);

  @Before
  public void setUp() {
    // Runs SplashTest's reset before each test, because the ad managers are singletons that
    // outlive a single test.
    SplashTest.resetAds();
  }

  @Test
  public void exitAdsGridAndYesThroughAppOpenAd() throws Exception {
    AdsConfigServer server = AppHost.startServer();
    try {
      // more_app_id is the value MoreAppsRequest sends as app_id, and the four names asserted
      // below are the server's reply for it.
      demo.edit().putString("more_app_id", "wifi").commit();
      s4_Exit_Ads_Activity s = Robolectric.buildActivity(s4_Exit_Ads_Activity.class).setup().get();
      // MoreAppsResponseListener sets the adapter after parsing, so waiting for a non-null adapter
      // waits for the reply.
      AppHost.runUntil(() -> s.recyclerView.getAdapter() != null);
      List<String> names = new ArrayList<>();
      for (AppListItem item : s.apps) names.add(item.name);
      assertEquals(List.of("Quick QR Scanner", "Bright Torch Light", "Simple Notes Pad", "Net Speed Meter"), names);
      AppOpenAdManager ads = AppOpenAdManager.getInstance();
      // loadAd reads activity and adsManager, so both are set before it is called.
      ads.activity = s;
      ads.adsManager = s.prefs;
      ads.loadAd();
      shadowOf(getMainLooper()).idle();
      s.findViewById(R.id.txtYes).performClick();
      assertNull(shadowOf(s).getNextStartedActivity()); // the ad is showing
      assertStarted(s5_ExitActivity.class);
      assertNotNull(ads.appOpenAd); // the next one is loaded
      // Back takes the same ad path: the reloaded ad is shown, then s5_ExitActivity starts and the
      // exit-ads screen finishes.
      s.onBackPressed();
      assertStarted(s5_ExitActivity.class);
      assertTrue(s.isFinishing());
    } finally {
      server.stop();
    }
  }

  @Test
  public void exitScreenRateAndNoThroughFacebookInterstitial() throws Exception {
    // Status 1 selects the Facebook interstitial path for the No button.
    demo.edit().putInt("ads_status", 1).commit();
    s5_ExitActivity s = Robolectric.buildActivity(s5_ExitActivity.class).setup().get();
    s.findViewById(R.id.e_Rate).performClick();
    // Rate does not wait for an ad, so the store view intent is the very next start.
    assertEquals("android.intent.action.VIEW " + StartScreenTest.STORE, StartScreenTest.view(shadowOf(s).getNextStartedActivity()));
    InterstitialAdManager.getInstance().loadAd(s);
    shadowOf(getMainLooper()).idle();
    s.findViewById(R.id.e_No).performClick();
    assertNull(shadowOf(s).getNextStartedActivity());
    assertStarted(s3_StartActivity.class);
    // Exactly one shown interstitial was counted, under interstitalAdCount in the Count prefs.
    assertEquals(1, s.getSharedPreferences("Count", 0).getInt("interstitalAdCount", 0));
  }
}
