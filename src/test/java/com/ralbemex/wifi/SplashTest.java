/*
 * Launches the manifest's launcher screen, s1_SplashActivity, against the ads config server and
 * checks where it leads. With ads_status 0 an app-open ad loads, shows and is dismissed before
 * s2_Spalsh_Ads_Activity opens. With another status an interstitial loads and s2 opens at once.
 * With no server the offline screen opens. resetAds, launch, assertStarted and prefs are shared
 * with the other test classes.
 */
package com.ralbemex.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import admob.AdError;
import admob.AppOpenAd;
import admob.FullScreenContentCallback;
import adsserver.AdsConfigServer;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import com.ralbemex.wifi.Ads.Ads_AppOpenSplashManager;
import com.ralbemex.wifi.Ads.AppOpenAdManager;
import com.ralbemex.wifi.Ads.InterstitialAdManager;
import com.ralbemex.wifi.Ads.s1_SplashActivity;
import com.ralbemex.wifi.Ads.s2_Spalsh_Ads_Activity;
import com.ralbemex.wifi.Ads.s6_NoInternetActivity;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private AdsConfigServer server;

  @Before
  public void setUp() {
    resetAds();
  }

  /** The ad managers' statics outlive a test. */
  static void resetAds() {
    // The other test classes call this from their own setup too.
    Ads_AppOpenSplashManager.appOpenAd = null;
    Ads_AppOpenSplashManager.isShowingAd = false;
    AppOpenAdManager.instance = null;
    InterstitialAdManager.instance = null;
  }

  @After
  public void stopServer() {
    // Null when a test ran with no server, as connectionErrorOpensOfflineScreen does.
    if (server != null) server.stop();
  }

  /** Starts the process and the manifest's launcher screen. */
  static s1_SplashActivity launch() throws Exception {
    AppHost.startProcess();
    Context app = RuntimeEnvironment.getApplication();
    // The cast fails with ClassCastException if the manifest's launcher is not s1_SplashActivity.
    return (s1_SplashActivity) AppHost.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
  }

  static void assertStarted(Class<?> screen) throws Exception {
    // Compares class names only, so the extras and flags of the intent go unchecked.
    assertEquals(screen.getName(), AppHost.nextStarted().getComponent().getClassName());
  }

  static SharedPreferences prefs(String name) {
    return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  @Test
  public void admobStatusStoresConfigAndOpensMoreAppsAfterAppOpenAd() throws Exception {
    server = AppHost.startServer();
    // Seeded true and expected false later, so handling the config must overwrite isvip.
    prefs("demo").edit().putBoolean("isvip", true).commit();
    Ads_AppOpenSplashManager ads = launch().appOpenSplashManager;
    // loadCallback is captured once loadState reaches 1, so a later reload after dismissal shows
    // up as a different object.
    AppHost.runUntil(() -> ads.loadState == 1);
    Object firstLoad = ads.loadCallback;
    assertStarted(s2_Spalsh_Ads_Activity.class);
    assertNotSame("no reload: the ad was not shown and dismissed", firstLoad, ads.loadCallback);
    assertFalse(prefs("demo").getBoolean("isvip", true));
    // The status is stored twice: as an int in demo and as a string in ads_details.
    assertEquals(0, prefs("demo").getInt("ads_status", -1));
    assertEquals("wifi", prefs("demo").getString("more_app_id", null));
    assertEquals("ca-app-pub-3940256099942544/9257395921", prefs("demo").getString("open_ads", null));
    assertEquals("0", prefs("ads_details").getString("ads_status", null));
    assertEquals("ca-app-pub-3940256099942544/1033173712", prefs("ads_details").getString("Inter_admob", null));
  }

  @Test
  public void appOpenAdThatFailsToShowStillOpensMoreApps() throws Exception {
    server = AppHost.startServer();
    Ads_AppOpenSplashManager ads = launch().appOpenSplashManager;
    AppHost.runUntil(() -> ads.loadState == 1);
    // An ad whose show reports a failure instead of showing; posting it keeps the callback
    // asynchronous, like the stub's own show.
    AppOpenAd failing = new AppOpenAd() {
      FullScreenContentCallback callback;

      @Override
      public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
      }

      @Override
      public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(new AdError()));
      }
    };
    Ads_AppOpenSplashManager.appOpenAd = failing;
    assertStarted(s2_Spalsh_Ads_Activity.class);
    // After the failure the static field no longer holds this ad: it has been cleared or replaced.
    assertNotSame(failing, Ads_AppOpenSplashManager.appOpenAd);
  }

  @Test
  public void otherStatusLoadsInterstitialAndOpensMoreAppsAtOnce() throws Exception {
    File data = tmp.newFile("ads-data.json");
    // Copies the server's default data with ads_status changed from "0" to "1"; the replace needs
    // that exact spacing in the file, otherwise nothing changes and the status assertions fail.
    Files.write(data.toPath(), new String(Files.readAllBytes(Paths.get(AdsConfigServer.DEFAULT_DATA_FILE)), "UTF-8")
        .replace("\"ads_status\": \"0\"", "\"ads_status\": \"1\"").getBytes("UTF-8"));
    server = AppHost.startServer(data);
    s1_SplashActivity splash = launch();
    assertStarted(s2_Spalsh_Ads_Activity.class);
    assertEquals(0, splash.appOpenSplashManager.loadState);
    assertEquals(1, prefs("demo").getInt("ads_status", -1));
    assertEquals("1", prefs("ads_details").getString("ads_status", null));
    AppHost.runUntil(() -> InterstitialAdManager.instance.interstitialAd.isAdLoaded());
  }

  @Test
  public void connectionErrorOpensOfflineScreen() throws Exception {
    // No server is started here, so the config request fails.
    launch();
    assertStarted(s6_NoInternetActivity.class);
  }
}
