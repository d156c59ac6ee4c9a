// Stand-in for the Kuaishou ad SDK, which no registry serves: no network; answers on the main looper.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static KsLoadManager loadManager;

    /** True when the config names an app id; the load manager stays null until then. */
    public static boolean init(Context context, SdkConfig config) {
        if (config == null || config.appId == null) {
            return false;
        }
        loadManager = new KsLoadManager(context);
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
