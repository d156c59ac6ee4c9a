/*
 * Two separate single-thread executors in one shared instance, so tasks sent to either run one at
 * a time in their submission order.
 */
package com.zx.sdk.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPools {
    public final ExecutorService firstExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService secondExecutor = Executors.newSingleThreadExecutor();

    public static final class Holder {
        public static final ThreadPools INSTANCE = new ThreadPools();
    }
}
