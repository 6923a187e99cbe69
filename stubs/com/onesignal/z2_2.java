// Stand-in for the OneSignal SDK (not served here): keeps the log levels (g, f) and the app id
// it is given; z(context) initializes (nothing to do here).
package com.onesignal;

import android.content.Context;

public class z2_2 {
    public static int g;
    public static int f;
    public static String appId;

    public static void z(Context context) {
    }

    public static void O(String appId) {
        z2_2.appId = appId;
    }
}
