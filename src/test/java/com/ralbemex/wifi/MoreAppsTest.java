/*
 * Robolectric tests of the splash-ads screen, reached as from the launcher. Setup starts the
 * config server, turns on activity checks and launches. It then opens the started
 * s2_Spalsh_Ads_Activity and passes Dexter's permission screen. The tests check the other-apps
 * list and where its rows lead, and that Get Start and back wait for ads before moving on.
 */
package com.ralbemex.wifi;

import static com.ralbemex.wifi.SplashTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adsserver.AdsConfigServer;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import com.ralbemex.wifi.Ads.s2_Spalsh_Ads_Activity;
import com.ralbemex.wifi.Ads.s3_StartActivity;
import com.ralbemex.wifi.Ads.s4_Exit_Ads_Activity;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private AdsConfigServer server;
  private s2_Spalsh_Ads_Activity screen;

  @Before
  public void openFromLauncher() throws Exception {
    SplashTest.resetAds();
    server = AppHost.startServer();
    AppHost.checkActivities();
    SplashTest.launch();
    // The first started screen is the splash-ads one, and the next start is the permission request
    // it makes.
    screen = (s2_Spalsh_Ads_Activity) AppHost.open(AppHost.nextStarted());
    AppHost.openPermissionScreen(AppHost.nextStarted());
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void listsOtherAppsAndTapOpensLink() throws Exception {
    RecyclerView list = screen.recyclerView;
    // Waits until there is an adapter and the reply has given it at least one row.
    AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    // Rows only get positions after layout, and texts skips views that are not shown.
    AppHost.layOut(screen);
    List<String> texts = AppHost.texts(list);
    assertTrue(texts.containsAll(Arrays.asList("Quick QR Scanner", "Bright Torch Light", "Simple Notes Pad", "Net Speed Meter")));
    assertFalse(texts.contains("WiFi Password"));
    shadowOf(app).checkActivities(false); // here no store or browser is installed to resolve it
    // Position 1 is the second app, and tapping it starts a view intent for its store page.
    AppHost.tap(list, list.getLayoutManager().findViewByPosition(1));
    Intent view = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.torch"), view.getData());
    // With checks back on, the next view intent cannot resolve, so the screen shows a toast
    // instead.
    shadowOf(app).checkActivities(true);
    AppHost.tap(list, list.getLayoutManager().findViewByPosition(2));
    // The expected toast text starts with a space, and the comparison is exact.
    assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void getStartWaitsForAdAndBackOpensExitAds() throws Exception {
    screen.findViewById(R.id.ll_getstart).performClick();
    assertNull("started before the ad was dismissed", shadowOf(app).getNextStartedActivity());
    assertStarted(s3_StartActivity.class);
    // Back leads to s4_Exit_Ads_Activity rather than closing the app outright.
    screen.onBackPressed();
    assertStarted(s4_Exit_Ads_Activity.class);
    assertTrue(screen.isFinishing());
  }
}
