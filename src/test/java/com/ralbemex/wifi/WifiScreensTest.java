/*
 * Covers the wifi screens in order: consent on Wp_Privacy; Wp_MainActivity's consent and
 * permission checks before Wp_ActivityList; the list built from scan results; the typewriter text
 * on Wp_ActivityDetails that opens Wp_ActivityHackedPassword after 20 s; and the password screen's
 * copy button. Started intents are read from the application's queue, and time moves forward by
 * idling the main looper.
 */
package com.ralbemex.wifi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.Arrays;
import lib.ar.arvind.typewriter.TypeWriterTextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WifiScreensTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void reset() {
    SplashTest.resetAds();
  }

  /**
   * The application's shadow records starts from any screen, so no activity reference is needed;
   * each call removes the intent it returns.
   */
  private Intent next() {
    return shadowOf(app).getNextStartedActivity();
  }

  private static void idle(long ms) {
    // Advances the main looper's clock by ms and runs every task due by then; idle(0) runs only
    // the tasks due now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  @Test
  public void privacyAgreeStoresConsentAndPolicyOpensLink() {
    Activity privacy = Robolectric.buildActivity(Wp_Privacy.class).setup().get();
    privacy.findViewById(R.id.wpprivacy).performClick();
    Intent view = next();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(app.getString(R.string.Privacy_Policy_link), view.getDataString());
    privacy.findViewById(R.id.wpagree).performClick();
    // Consent is the string "Yes" in the default preferences, the same value the next test seeds
    // by hand.
    assertEquals("Yes", PreferenceManager.getDefaultSharedPreferences(app).getString("isPrivacyAccepted", null));
    assertEquals(Wp_MainActivity.class.getName(), next().getComponent().getClassName());
    assertTrue(privacy.isFinishing());
  }

  @Test
  public void mainNeedsConsentThenPermissionsBeforeList() {
    Activity main = Robolectric.buildActivity(Wp_MainActivity.class).setup().get();
    assertEquals(Wp_Privacy.class.getName(), next().getComponent().getClassName());
    assertTrue(main.isFinishing());

    PreferenceManager.getDefaultSharedPreferences(app).edit().putString("isPrivacyAccepted", "Yes").commit();
    main = Robolectric.buildActivity(Wp_MainActivity.class).setup().get();
    assertNull(next());
    main.findViewById(R.id.wphackWifiButton).performClick();
    ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
    // Without the permissions, the tap requests them with code 100.
    assertEquals(100, asked.requestCode);
    assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(PERMS)));
    // The tap also starts an intent with no component; its action is not checked.
    assertNull(next().getComponent());

    // Once the permissions are granted, the tap turns wifi on and opens the list, and it starts
    // only that one screen.
    shadowOf(app).grantPermissions(PERMS);
    WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    wifi.setWifiEnabled(false);
    main.findViewById(R.id.wphackWifiButton).performClick();
    assertTrue(wifi.isWifiEnabled());
    assertEquals(Wp_ActivityList.class.getName(), next().getComponent().getClassName());
    assertNull(next());

    // With location off, the interstitial's branch offers the location settings instead.
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
    app.getSharedPreferences("demo", 0).edit().putInt("ads_status", 1).commit();
    main.findViewById(R.id.wphackWifiButton).performClick();
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());
    assertNull(next());
  }

  /**
   * The list is checked with containsAll, so the screen may ask for more than these.
   */
  private static final String[] PERMS = {Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
      Manifest.permission.CHANGE_WIFI_STATE};

  @Test
  public void listShowsScanResultsAndTapOpensDetailsUnlessConnected() {
    Wp_ActivityList list = Robolectric.buildActivity(Wp_ActivityList.class).setup().get();
    WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    // Home comes first and Cafe second; the list keeps that order, so row 1 is Cafe.
    shadowOf(wifi).setScanResults(Arrays.asList(ShadowScanResult.newInstance("Home", "00:11", "", 0, 2412),
        ShadowScanResult.newInstance("Cafe", "00:22", "", 0, 2437)));
    // The list screen handles the scan broadcast, and idle(0) lets its receiver run.
    app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    idle(0);
    RecyclerView rv = list.wifiListView;
    assertEquals(2, rv.getAdapter().getItemCount());
    // Rows exist as children only after layout, so getChildAt depends on this call.
    AppHost.layOut(list);
    assertEquals(Arrays.asList("Cafe"), AppHost.texts(rv.getChildAt(1)));

    AppHost.tap(rv, rv.getChildAt(1));
    assertEquals(Wp_ActivityDetails.class.getName(), next().getComponent().getClassName());

    // Being connected needs both the SSID on the connection info and a connected wifi NetworkInfo;
    // Cafe then only shows a toast.
    ShadowWifiInfo info = shadowOf(wifi.getConnectionInfo());
    info.setSSID("Cafe");
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    AppHost.tap(rv, rv.getChildAt(1));
    assertNull(next());
    assertEquals("Already connected with this network", ShadowToast.getTextOfLatestToast());
    // Home, the other row, still opens the details screen.
    AppHost.tap(rv, rv.getChildAt(0));
    assertEquals(Wp_ActivityDetails.class.getName(), next().getComponent().getClassName());

    // A second scan replaces the rows, and a tap before they are laid out again is ignored.
    app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    // Only one task runs: the broadcast is handled, but no layout follows before the tap.
    shadowOf(Looper.getMainLooper()).runOneTask();
    assertEquals(2, rv.getAdapter().getItemCount());
    AppHost.tap(rv, rv.getChildAt(0));
    assertNull(next());
  }

  @Test
  public void detailsTypesTextThenOpensPassword() {
    Activity details = Robolectric.buildActivity(Wp_ActivityDetails.class).setup().get();
    TypeWriterTextView view = details.findViewById(R.id.wp_text_view_hack);
    String text = app.getString(R.string.type_writer_animation);
    // At 200 ms the text is a non-empty, proper prefix of the full string.
    idle(200);
    String typed = view.getText().toString();
    assertTrue(typed.length() > 0 && typed.length() < text.length() && text.startsWith(typed));
    // At 200 + 19,000 = 19,200 ms all the text is typed but the 20 s timer has not fired; one more
    // second, to 20,200 ms, fires it.
    idle(19_000);
    assertEquals(text, view.getText().toString());
    assertNull(next());
    idle(1_000);
    assertEquals(Wp_ActivityHackedPassword.class.getName(), next().getComponent().getClassName());
    assertTrue(details.isFinishing());

    // Back before the 20 s are up: no password screen later.
    ActivityController<Wp_ActivityDetails> left = Robolectric.buildActivity(Wp_ActivityDetails.class).setup();
    // Both back and destroy happen before the clock moves, so the check holds whichever of them
    // cancels the timer.
    left.get().findViewById(R.id.back).performClick();
    left.pause().stop().destroy();
    idle(20_000);
    assertNull(next());
  }

  @Test
  public void passwordIsSixAlphanumericsAndCopyNeedsText() {
    Activity screen = Robolectric.buildActivity(Wp_ActivityHackedPassword.class).setup().get();
    EditText field = screen.findViewById(R.id.passwordView);
    String password = field.getText().toString();
    // The message shows the generated password if the match fails.
    assertTrue(password, password.matches("[A-Za-z0-9]{6}"));
    ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    screen.findViewById(R.id.wpcopyButton).performClick();
    assertEquals(password, clip.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("Password Copied", ShadowToast.getTextOfLatestToast());
    // With the field empty, a second tap neither shows a toast nor changes the clipboard, so the
    // toast count stays at the first one.
    field.setText("");
    screen.findViewById(R.id.wpcopyButton).performClick();
    assertEquals(1, ShadowToast.shownToastCount());
    assertEquals(password, clip.getPrimaryClip().getItemAt(0).getText().toString());
  }
}
