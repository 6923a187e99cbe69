/*
 * Calls the billing listener of the start screen and of the navigation menu directly. A purchase
 * of any other product shows an error toast and clears isvip, and the screen stays open.
 * BillingManager.productId shows the congratulation toast, sets isvip, starts s1_SplashActivity
 * and finishes the screen.
 */
package com.ralbemex.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.splash.AdsManager;
import android.app.Activity;
import android.content.SharedPreferences;
import com.android.billingclient.api.Purchase;
import com.ralbemex.wifi.Ads.BillingManager;
import com.ralbemex.wifi.Ads.s1_SplashActivity;
import com.ralbemex.wifi.Ads.s3_StartActivity;
import com.ralbemex.wifi.Ads.s7_Navigation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
  @Test
  public void onlyRemoveAdsMakesVipAndRestartsAtSplash() throws Exception {
    ShadowChoreographer.setPaused(true); // see StartScreenTest
    s3_StartActivity start = StartScreenTest.open().get();
    check(start, start.billingManager, start.appPrefs);
    s7_Navigation menu = Robolectric.buildActivity(s7_Navigation.class).setup().get();
    check(menu, menu.billingManager, menu.prefs);
  }

  /**
   * A failed purchase and then a successful one on the same screen; this order is needed because
   * the success finishes the screen and starts the splash.
   */
  private static void check(Activity screen, BillingManager billing, AdsManager prefs) throws Exception {
    SharedPreferences demo = screen.getSharedPreferences("demo", 0);
    // isvip is seeded true and read back with default true, so the assertion proves the failed
    // purchase wrote false rather than leaving the key unset.
    demo.edit().putBoolean("isvip", true).commit();
    buy(billing, prefs, "other_product");
    assertEquals("Subcription error !!", ShadowToast.getTextOfLatestToast());
    assertFalse(demo.getBoolean("isvip", true));
    assertNull(shadowOf(screen).getNextStartedActivity());
    assertFalse(screen.isFinishing());
    buy(billing, prefs, BillingManager.productId);
    assertEquals("Congratulations !!\nYou Can Now Vip member !!", ShadowToast.getTextOfLatestToast());
    assertTrue(demo.getBoolean("isvip", false));
    assertEquals(s1_SplashActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    assertTrue(screen.isFinishing());
  }

  private static void buy(BillingManager billing, AdsManager prefs, String product) throws Exception {
    // new Purchase parses the JSON, which only carries productId, and may throw JSONException,
    // hence the throws clause; the second argument, the signature, is left empty.
    billing.listener.onProductPurchased(product, new Purchase("{\"productId\":\"" + product + "\"}", ""));
    prefs.demoEditor.commit(); // the listener only stages isvip (the splash's check stores it)
  }
}
