/*
 * Returns the signing certificates of an installed package, or null when PackageHelper finds no
 * package info for it.
 */
package com.zx.sdk.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class SignatureUtils {

    public static Signature[] getSignatures(String packageName) {
        PackageInfo info = PackageHelper.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return info != null ? info.signatures : null;
    }
}
