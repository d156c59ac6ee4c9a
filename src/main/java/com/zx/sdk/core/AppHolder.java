/*
 * One shared AppHolder, created when Holder is first touched.
 */
package com.zx.sdk.core;

public class AppHolder {
    public final SecureStore store = new SecureStore();

    public static final class Holder {
        public static final AppHolder instance = new AppHolder();
    }
}
