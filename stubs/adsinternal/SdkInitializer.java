// Stand-in for the Google Mobile Ads SDK (not served here): the SDK's initializer (shared is the shared one)
// and the stand-in initialization status set when initialization is unavailable.
package adsinternal;

import android.content.Context;

public class SdkInitializer {
    public static SdkInitializer shared;

    public SdkInitializer(int version) {
    }

    public SdkInitializer(MobileAdsSettingManager settingManager) {
    }

    public void initialize(Context context, Object options) {
    }
}
