// Stand-in for the Audience Network ad SDK (com.facebook.ads), which needs its ad servers: nothing
// is fetched; loads report success on the main thread with an empty ad.
package com.facebook.ads;

public final class AdSettings {
    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE,
        INTEGRATION_ERROR_CALLBACK_MODE
    }

    public static IntegrationErrorMode integrationErrorMode =
            IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE;

    private AdSettings() {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
        integrationErrorMode = mode;
    }
}
