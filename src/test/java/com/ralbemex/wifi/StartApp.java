/*
 * Walks the app from the launch intent through each screen it starts until s2_Spalsh_Ads_Activity,
 * rendering every screen to a PNG and printing its texts. It then waits for the more-apps list to
 * fill and renders that screen too. The finally block stops the server even when a screen throws.
 */
package com.ralbemex.wifi;

import adsserver.AdsConfigServer;
import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.ralbemex.wifi.Ads.s2_Spalsh_Ads_Activity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (surefire's default includes skip it): starts the app as a user would, with the
 * server stand-in, from the launcher to the more-apps screen's list.
 * Run: mvn -B -q test -Dtest=StartApp   (prints each screen, writes target/screens/*.png)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
  @Test
  public void start() throws Exception {
    AdsConfigServer server = AppHost.startServer();
    try {
      AppHost.startProcess();
      AppHost.checkActivities();
      android.content.Context app = RuntimeEnvironment.getApplication();
      Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      // Built from the manifest's launcher class, not a fixed one, so a change of launcher is
      // followed.
      Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
          .asSubclass(Activity.class), launch).setup().get();
      // Ends only when a started screen is s2_Spalsh_Ads_Activity.
      while (!(screen instanceof s2_Spalsh_Ads_Activity)) {
        show(screen);
        screen = AppHost.open(AppHost.nextStarted());
      }
      RecyclerView list = ((s2_Spalsh_Ads_Activity) screen).recyclerView;
      // The adapter arrives after the screen is set up, so the last render waits for at least one
      // row.
      AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
      show(screen);
    } finally {
      server.stop();
    }
  }

  private static void show(Activity screen) throws Exception {
    // Named by the simple class name, so a screen visited twice overwrites its earlier PNG.
    File png = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
    AppHost.render(screen, png);
    System.out.println("screen " + screen.getClass().getSimpleName() + ": "
        + AppHost.texts(screen.getWindow().getDecorView()) + " (" + png + ")");
  }
}
