// Stand-in for the OneSignal SDK (not served here): keeps the log levels (logCatLevel, visualLogLevel) and
// the app id it is given; initWithContext(context) initializes (nothing to do here).
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static int logCatLevel;
    public static int visualLogLevel;
    public static String appId;

    /**
     * Does nothing, unlike OneSignal, which starts its SDK.
     */
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }
}
