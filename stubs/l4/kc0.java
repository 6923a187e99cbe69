// Stand-in for the Google Mobile Ads SDK (not served here): the SDK's initializer (g is the shared one) and
// the stand-in initialization status set when initialization is unavailable.
package l4;

import android.content.Context;

import com.google.android.gms.internal.ads.e0_2;

public class kc0 {
    public static kc0 g;

    public kc0(int version) {
    }

    public kc0(e0_2 settingManager) {
    }

    public void z(Context context, Object options) {
    }
}
