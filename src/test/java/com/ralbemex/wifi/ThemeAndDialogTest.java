/*
 * Checks that ElevationOverlayConfig reads the overlay flag, surface colour and density from a
 * context's theme: the app's own theme for the light case and Theme_MaterialComponents for the
 * dark one. Also checks that LoadingDialog shows its message until dismissDialog hides it.
 */
package com.ralbemex.wifi;

import static org.junit.Assert.*;

import ads.splash.LoadingDialog;
import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ui.theme.ElevationOverlayConfig;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThemeAndDialogTest {
  /**
   * JUnit creates a new instance for each test, so every test gets a fresh screen.
   */
  private final Activity activity = Robolectric.buildActivity(Wp_Privacy.class).setup().get();

  @Test
  public void elevationOverlayConfigReadsTheTheme() {
    ElevationOverlayConfig light = new ElevationOverlayConfig(activity);
    assertFalse(light.elevationOverlayEnabled);
    assertEquals(0xFFFFFFFF, light.surfaceColor);
    // 2 follows from the xhdpi qualifier in @Config.
    assertEquals(2f, light.displayDensity, 0f);
    ElevationOverlayConfig dark = new ElevationOverlayConfig(new ContextThemeWrapper(activity,
        com.google.android.material.R.style.Theme_MaterialComponents));
    assertTrue(dark.elevationOverlayEnabled);
    assertEquals(0xFF121212, dark.surfaceColor);
  }

  @Test
  public void loadingDialogShowsMessageUntilDismissed() throws Exception {
    LoadingDialog loading = new LoadingDialog(activity, "Loading ads…");
    // The dialog field is still null when the constructor returns, so the test waits for it.
    AppHost.runUntil(() -> loading.dialog != null);
    assertTrue(loading.dialog.isShowing());
    assertEquals("Loading ads…", ((TextView) loading.dialog.findViewById(R.id.text)).getText().toString());
    loading.dismissDialog();
    assertFalse(loading.dialog.isShowing());
  }
}
