/*
 * Stand-in for the vendor module framework's exception (com.zx.module, served by no registry).
 */
package com.zx.module.exception;

public class ZXModuleInvokeException extends Exception {
    public ZXModuleInvokeException(String message, Throwable cause) {
        super(message, cause);
    }
}
