// Stand-in for Facebook Audience Network (not served here): SDK settings (no effect here).
package com.facebook.ads;

public class AdSettings {
    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE,
        INTEGRATION_ERROR_CALLBACK_MODE
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }

    /**
     * Ignores the hash, unlike Audience Network, which registers that device for test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
