/*
 * Stand-in for the vendor module framework's result callback (com.zx.module, served by no registry).
 */
package com.zx.module.base;

public interface Callback {
    void callback(String result);
}
