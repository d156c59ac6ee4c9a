/*
 * Stand-in for the vendor's Java2C annotation (com.zx.module, served by no registry): it marks the
 * methods the vendor's tool turned into native code.
 */
package com.zx.module.annotation;

public @interface Java2C {

    @interface Method2C {
    }
}
