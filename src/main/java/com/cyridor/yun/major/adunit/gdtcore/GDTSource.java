/*
 * Starts the GDT ad SDK in two steps: initWithoutStart registers the app id, then start reports
 * through a listener that calls the inherited initSucceed or initFailed and then the optional
 * InitListener. The app id is also kept for getAppId, which returns null until init has run.
 */
package com.cyridor.yun.major.adunit.gdtcore;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;

import unnamed.AdConfig4;
import unnamed.AdSlot3;
import unnamed.InitListener;

/** The GDT network's adapter: starts its SDK with the start config's id as the app id. */
public class GDTSource extends AdSlot3 {
    /** The platform a config item names this network by. */
    public static final String PLATFORM = "GDT";

    private String appId;

    @Override
    public void init(Context context, AdConfig4 config) {
        init(context, config, null);
    }

    @Override
    public void init(Context context, AdConfig4 config, InitListener initListener) {
        // Stored before any SDK call, so getAppId has the id even when start later fails.
        appId = config.getConfigId();
        GDTAdSdk.initWithoutStart(context, appId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                initSucceed();
                if (initListener != null) {
                    initListener.onResult(true, null);
                }
            }

            @Override
            public void onStartFailed(Exception e) {
                initFailed();
                if (initListener != null) {
                    // The message comes from the exception and is null if the exception was
                    // created without one.
                    initListener.onResult(false, e.getMessage());
                }
            }
        });
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public String getSourceType() {
        return PLATFORM;
    }
}
