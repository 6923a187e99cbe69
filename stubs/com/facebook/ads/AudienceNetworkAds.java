// Stand-in for Facebook Audience Network (not served here): SDK initialization (nothing to do here).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing, unlike Audience Network, which initializes its SDK.
     */
    public static void initialize(Context context) {
    }
}
