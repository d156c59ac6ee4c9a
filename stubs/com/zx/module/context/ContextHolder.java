/*
 * Stand-in for the vendor module framework's context holder (com.zx.module, served by no registry).
 */
package com.zx.module.context;

public class ContextHolder {
    private final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }

    public Object getContext() {
        return context;
    }
}
