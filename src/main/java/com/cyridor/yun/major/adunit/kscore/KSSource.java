/*
 * Starts the Kuaishou ad SDK, whose init answers synchronously with a boolean; that value picks
 * the inherited initSucceed or initFailed and is then passed on to the optional InitListener.
 */
package com.cyridor.yun.major.adunit.kscore;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import unnamed.AdConfig4;
import unnamed.AdSlot3;
import unnamed.InitListener;

/** The Kuaishou network's adapter: starts its SDK with the start config's id as the app id. */
public class KSSource extends AdSlot3 {
    /** The platform a config item names this network by. */
    public static final String PLATFORM = "KUAISHOU";

    @Override
    public void init(Context context, AdConfig4 config) {
        init(context, config, null);
    }

    @Override
    public void init(Context context, AdConfig4 config, InitListener initListener) {
        boolean started = KsAdSDK.init(context, new SdkConfig.Builder().appId(config.getConfigId()).build());
        if (started) {
            initSucceed();
        } else {
            initFailed();
        }
        // The listener runs on the calling thread right after the base class is marked, with a
        // null message in both outcomes.
        if (initListener != null) {
            initListener.onResult(started, null);
        }
    }

    @Override
    public String getSourceType() {
        return PLATFORM;
    }
}
