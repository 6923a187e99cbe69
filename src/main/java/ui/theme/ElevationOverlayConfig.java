/*
 * Reads, once and into final fields, the theme values that an elevation overlay needs, so later
 * theme changes are not picked up.
 */
package ui.theme;

import android.content.Context;

import com.ralbemex.wifi.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayConfig {

    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int surfaceColor;
    public final float displayDensity;

    /**
     * Reads the elevation overlay settings and the surface color from the theme of the given
     * context.
     */
    public ElevationOverlayConfig(Context context) {
        // Falls back to false when the theme does not define the attribute.
        this.elevationOverlayEnabled =
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        // Both colors fall back to 0 (fully transparent) when the attribute cannot be resolved.
        this.elevationOverlayColor =
                MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor =
                MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Pixels per dp, for example 2.75.
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

}
