// Stand-in for the CSJ (Pangle) ad SDK, which no registry serves: no network; answers on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The token a server-side bid request carries; empty before the SDK is started. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return TTAdSdk.isInitSuccess() ? slot.getCodeId() : "";
    }

    public String getPluginVersion() {
        return "";
    }
}
