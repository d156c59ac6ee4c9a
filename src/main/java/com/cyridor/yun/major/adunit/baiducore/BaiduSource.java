/*
 * Starts the Baidu ad SDK for the AdSlot3 framework and relays its outcome. The two-argument init
 * delegates with a null listener, so the SDK's success or fail callback always reaches the
 * inherited initSucceed or initFailed. When a listener is given, it then receives true or false
 * with a null message.
 */
package com.cyridor.yun.major.adunit.baiducore;

import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdConfig;

import unnamed.AdConfig4;
import unnamed.AdSlot3;
import unnamed.InitListener;

/** The Baidu network's adapter: starts its SDK with the start config's id as the app sid. */
public class BaiduSource extends AdSlot3 {
    /** The platform a config item names this network by. */
    public static final String PLATFORM = "BAIDU";

    @Override
    public void init(Context context, AdConfig4 config) {
        init(context, config, null);
    }

    @Override
    public void init(Context context, AdConfig4 config, InitListener initListener) {
        // The listener is set before build and init, so it is in place when the SDK starts; the
        // config id is passed unchanged as the app sid.
        new BDAdConfig.Builder().setAppsid(config.getConfigId()).setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
            @Override
            public void success() {
                initSucceed();
                if (initListener != null) {
                    initListener.onResult(true, null);
                }
            }

            @Override
            public void fail() {
                initFailed();
                if (initListener != null) {
                    initListener.onResult(false, null);
                }
            }
        }).build(context).init();
    }

    @Override
    public String getSourceType() {
        return PLATFORM;
    }
}
