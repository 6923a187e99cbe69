/*
 * Checks s3_StartActivity and the s7_Navigation menu. The promoted-apps strip loads from the
 * server, scrolls on its own and stops when the screen is destroyed. The buttons the two screens
 * share open the store and privacy links, the more-apps screen, a share chooser and a billing
 * attempt, while start, menu, back and close each lead to their own screen. open() is also used by
 * PurchaseTest.
 */
package com.ralbemex.wifi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adsserver.AdsConfigServer;
import ads.splash.AppListItem;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.ralbemex.wifi.Ads.s3_StartActivity;
import com.ralbemex.wifi.Ads.s7_Navigation;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
  /**
   * Expected both by Rate and inside the shared text.
   */
  static final String STORE = "https://play.google.com/store/apps/details?id=com.ralbemex.wifi";

  @Before
  public void setUp() {
    // Frames then follow the looper clock; unpaused, the endless auto-scroll never lets idle() return.
    ShadowChoreographer.setPaused(true);
    SplashTest.resetAds();
  }

  @Test
  public void promotedAppsLoadAndScrollOnTheirOwn() throws Exception {
    AdsConfigServer server = AppHost.startServer();
    try {
      // more_app_id is stored the way the splash stores it, so the start screen has an id to fetch
      // promoted apps for.
      RuntimeEnvironment.getApplication().getSharedPreferences("demo", 0).edit()
          .putString("more_app_id", "wifi").commit();
      ActivityController<s3_StartActivity> screen = open();
      s3_StartActivity s = screen.get();
      // Both the adapter and its attachment come after setup, so the test waits for both.
      AppHost.runUntil(() -> s.adAdapter != null && s.adRecycler.getAdapter() == s.adAdapter);
      List<String> names = new ArrayList<>();
      for (AppListItem item : s.adItems) names.add(item.name);
      assertEquals(List.of("Quick QR Scanner", "Bright Torch Light", "Simple Notes Pad", "Net Speed Meter"), names);
      // With only four apps, passing position 20 shows the strip keeps cycling rather than
      // stopping at its end.
      AppHost.runUntil(() -> s.adPosition > 20);
      assertTrue(s.adPosition < s.adAdapter.getItemCount()); // the list grows ahead of the scroll
      assertTrue(s.adRecycler.computeVerticalScrollOffset() > 0);
      // The position is read after destroy, so a second of looper time would expose any further
      // scroll step.
      screen.pause().stop().destroy();
      int position = s.adPosition;
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals(position, s.adPosition); // the scroller stops with the screen
    } finally {
      server.stop();
    }
  }

  @Test
  public void startScreenButtons() throws Exception {
    s3_StartActivity s = open().get();
    checkSharedButtons(s);
    assertEquals(Wp_MainActivity.class.getName(), tap(s, R.id.s3_start).getComponent().getClassName());
    assertEquals(s7_Navigation.class.getName(), menu(s).getComponent().getClassName());
    s.onBackPressed();
    assertEquals("com.ralbemex.wifi.Ads.s4_Exit_Ads_Activity",
        shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    assertTrue(s.isFinishing());
  }

  @Test
  public void menuButtonsAndClose() throws Exception {
    Activity m = AppHost.open(menu(open().get()));
    checkSharedButtons(m);
    m.findViewById(R.id.s3_close).performClick();
    assertTrue(m.isFinishing());
  }

  static ActivityController<s3_StartActivity> open() throws Exception {
    AppHost.checkActivities();
    ActivityController<s3_StartActivity> s = Robolectric.buildActivity(s3_StartActivity.class).setup();
    // s3 starts a permission screen during setup; taking that intent here removes it from the
    // queue, so callers only see intents started later.
    AppHost.openPermissionScreen(shadowOf(s.get()).getNextStartedActivity());
    return s;
  }

  /**
   * Found by its btn_menu text, not by an id; get(0) throws if no view shows that text.
   */
  private static Intent menu(Activity s) {
    ArrayList<View> found = new ArrayList<>();
    s.getWindow().getDecorView().findViewsWithText(found, s.getString(R.string.btn_menu), View.FIND_VIEWS_WITH_TEXT);
    found.get(0).performClick();
    return shadowOf(s).getNextStartedActivity();
  }

  /**
   * Returns the intent the tap started, or null; getNextStartedActivity also removes it from the
   * queue.
   */
  private static Intent tap(Activity s, int id) {
    s.findViewById(id).performClick();
    return shadowOf(s).getNextStartedActivity();
  }

  /**
   * For example, "android.intent.action.VIEW" plus a space and the link; an intent with neither
   * action nor data gives "null null".
   */
  static String view(Intent i) {
    return i.getAction() + " " + i.getDataString();
  }

  /** Rate, Privacy, More apps, Share and Remove ads: the start screen and the menu share them. */
  private static void checkSharedButtons(Activity s) {
    shadowOf(s.getApplication()).checkActivities(false); // here no browser or chooser is installed to resolve them
    assertEquals(Intent.ACTION_VIEW + " " + STORE, view(tap(s, R.id.s3_Rate)));
    assertEquals(Intent.ACTION_VIEW + " " + s.getString(R.string.Privacy_Policy_link), view(tap(s, R.id.s3_Privacy)));
    assertEquals("com.ralbemex.wifi.Ads.s2_Spalsh_Ads_Activity",
        tap(s, R.id.s3_MoreApps).getComponent().getClassName());
    Intent chooser = tap(s, R.id.s3_Share);
    // The chooser wraps the actual send intent in EXTRA_INTENT.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND, chooser.getAction() + " " + send.getAction());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
    // Remove ads leaves no toast, intent or finish here, so the only sign of the billing attempt
    // is one more logged billing error.
    int errors = billingErrors();
    s.findViewById(R.id.s3_Ads_Remove).performClick();
    shadowOf(getMainLooper()).idle();
    assertEquals(errors + 1, billingErrors());
    assertNull(ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(s).getNextStartedActivity());
    assertFalse(s.isFinishing());
  }

  /**
   * ShadowLog keeps every entry of the test, so callers compare counts before and after; the tag
   * includes the colon and the spaces.
   */
  private static int billingErrors() {
    shadowOf(getMainLooper()).idle();
    int n = 0;
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("INAPP : ")) {
      if (item.msg.startsWith("onBillingError")) n++;
    }
    return n;
  }
}
