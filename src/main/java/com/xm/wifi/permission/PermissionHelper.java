/*
 * Answers whether the app currently holds fine-location permission by asking PermissionRequester,
 * using the application context from Utils.getApp().
 */
package com.xm.wifi.permission;

import android.Manifest;

import com.blankj.utilcode.util.Utils;

import unnamed.PermissionRequester;

/** The permission a Wi-Fi scan needs: the fine location. */
public class PermissionHelper {
    public static boolean hasPermission() {
        return PermissionRequester.INSTANCE.hasPermissions(Utils.getApp(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }
}
