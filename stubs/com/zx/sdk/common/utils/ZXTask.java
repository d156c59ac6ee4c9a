/*
 * Stand-in for the device-ID SDK's task wrapper (com.zx.sdk.common, served by no registry): runs the
 * task, then its callback.
 */
package com.zx.sdk.common.utils;

public class ZXTask implements Runnable {
    private final Runnable task;
    private final Runnable callback;

    public ZXTask(Runnable task, Runnable callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        task.run();
        callback.run();
    }
}
