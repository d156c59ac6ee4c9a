package com.calvevan.major.base.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The app's global context. */
public class CommonApp {
    private static final CommonApp INSTANCE = new CommonApp();

    public static CommonApp getApp() {
        return INSTANCE;
    }

    public static CommonApp getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return Utils.getApp();
    }
}
