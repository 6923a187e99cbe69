/*
 * Static helpers that let the Robolectric tests drive the app as a device would. They start the
 * ads config server on the app's own port, run androidx.startup, require started screens to be
 * declared, and advance the main looper until network replies arrive. A typical test starts the
 * server, launches, takes each started intent with nextStarted and builds it with open. It can
 * then lay out, read texts, tap rows or render. Everything runs on the test thread against the
 * Robolectric application.
 */
package com.ralbemex.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import adsserver.AdsConfigServer;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import com.karumi.dexter.DexterActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What a device does for the app under Robolectric: the config server, the looper, started screens. */
final class AppHost {
  private AppHost() {}

  /** Starts the server stand-in on the port that Ads_url names, serving the given data file. */
  static AdsConfigServer startServer(File data) throws Exception {
    // The port comes from the Ads_url string, so the server listens where the app sends its
    // requests. A URL without an explicit port gives -1.
    int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.Ads_url)).getPort();
    return AdsConfigServer.start(port, data);
  }

  static AdsConfigServer startServer() throws Exception {
    return startServer(new File(AdsConfigServer.DEFAULT_DATA_FILE));
  }

  /** Starts androidx.startup's provider from the manifest, as Android does at process start. */
  static void startProcess() {
    Robolectric.setupContentProvider(InitializationProvider.class, "com.ralbemex.wifi.androidx-startup");
  }

  /** Turns on Android's check that a started screen is declared, as on a device, whose system
   *  permission screen is installed for Dexter's screen to ask. */
  static void checkActivities() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PackageManager packages = app.getPackageManager();
    // Registers the permission controller's GrantPermissionsActivity with a filter for
    // ACTION_REQUEST_PERMISSIONS. With checks on, Dexter's request then resolves instead of
    // throwing.
    ComponentName system = new ComponentName(packages.getPermissionControllerPackageName(), "GrantPermissionsActivity");
    IntentFilter ask = new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS);
    ask.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(packages).addActivityIfNotPresent(system);
    shadowOf(packages).addIntentFilterForActivity(system, ask);
    // From here on, starting an intent that no declared activity matches throws, as on a device.
    shadowOf(app).checkActivities(true);
  }

  /** Opens the screen that the app's permission request started: Dexter's, which asks the system. */
  static void openPermissionScreen(Intent request) throws Exception {
    assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
    ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, request).setup();
    // Setting up Dexter's screen must itself start the system permission request.
    assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(dexter.get()).getNextStartedActivity().getAction());
    dexter.destroy(); // the user leaves it: Dexter takes the next request
  }

  /** Runs the main looper, its clock included, until the condition holds (network replies post to it). */
  static void runUntil(BooleanSupplier done) throws InterruptedException {
    // The limit is 30 seconds of wall time. Each pass advances the looper's clock by 100 ms and
    // sleeps 10 ms so background network threads can post their replies.
    long end = System.currentTimeMillis() + 30_000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) fail("timed out");
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(10);
    }
  }

  /** Runs the looper until the app starts a screen, and returns its intent. */
  static Intent nextStarted() throws InterruptedException {
    Intent[] next = new Intent[1];
    // getNextStartedActivity removes the intent it returns, so the array keeps it for the caller.
    // A second call would see the next start.
    runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
    return next[0];
  }

  /** Creates and shows the screen that an intent names, as the system would. */
  static Activity open(Intent intent) throws Exception {
    assertNotNull(intent.getComponent());
    // The component's class name is loaded and checked to be an Activity. setup then takes it
    // through create, start and resume and makes it visible.
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** The texts a user sees on the screen. */
  static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    // Only shown, non-empty TextViews count, so hidden or blank labels are left out. Children are
    // visited depth first, in child order.
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts;
  }

  /** Measures and lays out the screen at 360x640 dp (xhdpi), as a device's window does. */
  static View layOut(Activity activity) {
    View root = activity.getWindow().getDecorView();
    // 720x1280 pixels is 360x640 dp at xhdpi's factor of 2.
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 1280);
    return root;
  }

  /** Taps a laid-out row of a list: a finger down and up at its middle. */
  static void tap(RecyclerView list, View row) {
    int[] at = new int[2];
    list.getLocationOnScreen(at);
    // The row's middle in the list's coordinates: a row with top 200 and height 100 gives y 250.
    float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      // The event is built at screen coordinates, then shifted back by the list's screen offset,
      // so the list receives local coordinates. Down and up share time t, so the pair forms a tap
      // rather than a long press.
      MotionEvent e = MotionEvent.obtain(t, t, action, x + at[0], y + at[1], 0);
      e.offsetLocation(-at[0], -at[1]);
      list.dispatchTouchEvent(e);
      e.recycle();
    }
    // Idling lets click handlers posted by the tap run before the caller checks the result.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lays out and draws the screen, and writes it as PNG. */
  static void render(Activity activity, File png) throws Exception {
    View root = layOut(activity);
    // The bitmap matches layOut's 720x1280, so the whole laid-out screen is drawn.
    Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // Creates the folder for the PNG before the stream opens the file.
    png.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
