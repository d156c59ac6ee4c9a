/*
 * Stand-in for the vendor module framework's exception (com.zx.module, served by no registry).
 */
package com.zx.module.exception;

public class ZXModuleOnCreateException extends Exception {
    public ZXModuleOnCreateException(String message, Throwable cause) {
        super(message, cause);
    }
}
