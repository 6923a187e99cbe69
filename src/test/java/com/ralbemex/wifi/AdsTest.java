/*
 * Robolectric tests that open Wp_ActivityHackedPassword after writing ads_status and isvip to the
 * demo prefs, then check what the banner and native slots hold. Status 0 is checked for AdMob
 * views and status 1 for Facebook views. The VIP runs check that, under both statuses, the slots
 * stay empty and invisible.
 */
package com.ralbemex.wifi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import admob.AdMobBannerView;
import com.ralbemex.wifi.Ads.Ads_TemplateView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdsTest {
  /**
   * The prefs are committed before the activity is built, so its setup reads them. Idling the main
   * looper lets posted ad callbacks land before the assertions run.
   */
  private static Activity open(int status, boolean vip) {
    RuntimeEnvironment.getApplication().getSharedPreferences("demo", 0).edit()
        .putInt("ads_status", status).putBoolean("isvip", vip).commit();
    Activity a = Robolectric.buildActivity(Wp_ActivityHackedPassword.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return a;
  }

  private static ViewGroup group(Activity a, int id) {
    return a.findViewById(id);
  }

  private static void assertBanner(int width, int height) {
    // Always opens with status 0 and no VIP, under whatever qualifiers are current. The banner is
    // the first child of relative_banner.
    AdMobBannerView banner = (AdMobBannerView) group(open(0, false), R.id.relative_banner).getChildAt(0);
    // Width and height are joined into one string, so a failure shows both at once, for example
    // "500x68".
    assertEquals(width + "x" + height, banner.adSize.width + "x" + banner.adSize.height);
  }

  @Test
  public void adMobBannerSizeFollowsScreenBands() {
    // The first case uses the class-level 360x640 config. Each setQualifiers call then applies to
    // the next open, covering wide, wide-and-short, short and large screens.
    assertBanner(360, 56);
    RuntimeEnvironment.setQualifiers("w500dp-h640dp");
    assertBanner(500, 68);
    RuntimeEnvironment.setQualifiers("w800dp-h400dp");
    assertBanner(800, 60);
    RuntimeEnvironment.setQualifiers("w360dp-h300dp");
    assertBanner(360, 50);
    RuntimeEnvironment.setQualifiers("w1200dp-h1000dp");
    assertBanner(1200, 90);
  }

  @Test
  public void adMobNativeShowsInTemplate() {
    Ads_TemplateView template = open(0, false).findViewById(R.id.my_template);
    assertEquals("Ad", template.headlineView.getText().toString());
    // isShown is true only if every ancestor is visible too, so this checks the whole path up to
    // the template.
    assertTrue(template.headlineView.isShown());
  }

  @Test
  public void facebookAdsFillTheirViews() {
    Activity a = open(1, false);
    assertEquals(1, group(a, R.id.relative_banner).getChildCount());
    assertEquals(1, group(a, R.id.native_ad_container).getChildCount());
    assertTrue(group(a, R.id.native_ad_container).isShown());
  }

  @Test
  public void vipSeesNoAds() {
    // Both statuses run with VIP on. The native view checked is my_template for status 0 and
    // native_ad_container for status 1.
    for (int status : new int[] {0, 1}) {
      Activity a = open(status, true);
      ViewGroup banner = group(a, R.id.relative_banner);
      assertEquals(0, banner.getChildCount());
      for (int id : new int[] {R.id.relative_banner, R.id.relative_native,
          status == 0 ? R.id.my_template : R.id.native_ad_container}) {
        // INVISIBLE rather than GONE, so the hidden slots still take up their space in the layout.
        assertEquals(View.INVISIBLE, a.findViewById(id).getVisibility());
      }
      assertEquals(0, group(a, R.id.native_ad_container).getChildCount());
    }
  }
}
