/*
 * Stand-in for the vendor module framework's exception (com.zx.module, served by no registry).
 */
package com.zx.module.exception;

public class ZXModuleStartException extends Exception {
    public ZXModuleStartException(String message, Throwable cause) {
        super(message, cause);
    }
}
