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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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
    AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    View root = screen.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 1280);
    List<String> texts = AppHost.texts(list);
    assertTrue(texts.containsAll(Arrays.asList("Quick QR Scanner", "Bright Torch Light", "Simple Notes Pad", "Net Speed Meter")));
    assertFalse(texts.contains("WiFi Password"));
    shadowOf(app).checkActivities(false); // here no store or browser is installed to resolve it
    tap(list, 1);
    Intent view = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.torch"), view.getData());
    shadowOf(app).checkActivities(true);
    tap(list, 2);
    assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void getStartWaitsForAdAndBackOpensExitAds() throws Exception {
    screen.findViewById(R.id.ll_getstart).performClick();
    assertNull("started before the ad was dismissed", shadowOf(app).getNextStartedActivity());
    assertStarted(s3_StartActivity.class);
    screen.onBackPressed();
    assertStarted(s4_Exit_Ads_Activity.class);
    assertTrue(screen.isFinishing());
  }

  private static void tap(RecyclerView list, int row) {
    View item = list.getLayoutManager().findViewByPosition(row);
    float x = item.getLeft() + item.getWidth() / 2f;
    float y = item.getTop() + item.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
    MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
    list.dispatchTouchEvent(down);
    list.dispatchTouchEvent(up);
    down.recycle();
    up.recycle();
  }
}
