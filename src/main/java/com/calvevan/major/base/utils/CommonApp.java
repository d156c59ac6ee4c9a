/*
 * One eagerly created instance is returned by three static getters. It keeps no state and forwards
 * to Utils.getApp(), so it works only after Utils.init has run in WifiApplication.onCreate.
 */
package com.calvevan.major.base.utils;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import unnamed.ChannelHelper;

/** The app's global context. */
public class CommonApp {
    private static final CommonApp INSTANCE = new CommonApp();

    public static CommonApp getApp() {
        return INSTANCE;
    }

    public static CommonApp getInstance() {
        return INSTANCE;
    }

    /** The app's start settings. */
    public static CommonApp config() {
        return INSTANCE;
    }

    public String channel() {
        // Asks ChannelHelper again on every call; nothing is cached here.
        return ChannelHelper.getChannel(getContext());
    }

    public Context getContext() {
        return Utils.getApp();
    }

    public Application getApplication() {
        return Utils.getApp();
    }
}
