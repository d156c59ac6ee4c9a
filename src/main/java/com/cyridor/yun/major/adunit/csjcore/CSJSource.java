/*
 * Starts the CSJ ad SDK through TTAdSdk and relays its outcome, first to the inherited initSucceed
 * or initFailed and then to an optional InitListener. The two-argument init passes a null
 * listener, so in that case only the base-class state changes.
 */
package com.cyridor.yun.major.adunit.csjcore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import unnamed.AdConfig4;
import unnamed.AdSlot3;
import unnamed.InitListener;

/** The CSJ network's adapter: starts its SDK with the start config's id as the app id. */
public class CSJSource extends AdSlot3 {
    /** The platform a config item names this network by. */
    public static final String PLATFORM = "CSJ";

    @Override
    public void init(Context context, AdConfig4 config) {
        init(context, config, null);
    }

    @Override
    public void init(Context context, AdConfig4 config, InitListener initListener) {
        TTAdConfig adConfig = new TTAdConfig.Builder().appId(config.getConfigId()).build();
        TTAdSdk.init(context, adConfig, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                initSucceed();
                if (initListener != null) {
                    initListener.onResult(true, null);
                }
            }

            @Override
            public void fail(int code, String msg) {
                initFailed();
                if (initListener != null) {
                    // Code and message are joined with no separator, e.g. code 1 and msg "x" give
                    // "1x"; a null msg is appended as the text "null".
                    initListener.onResult(false, code + msg);
                }
            }
        });
    }

    @Override
    public String getSourceType() {
        return PLATFORM;
    }
}
