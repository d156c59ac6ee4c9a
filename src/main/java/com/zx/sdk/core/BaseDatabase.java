/*
 * Subclasses supply a database name and a version number.
 */
package com.zx.sdk.core;

public abstract class BaseDatabase {
    public abstract String getDbName();

    public abstract int getVersion();
}
