/*
 * Stand-in for the vendor module framework's message listener (com.zx.module, served by no registry).
 */
package com.zx.module.base;

public interface Listener {
    void onMessage(String type, String msg);
}
