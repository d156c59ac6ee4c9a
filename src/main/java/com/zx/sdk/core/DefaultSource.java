/*
 * Supplies BaseDatabase with its database name and a schema version of 2.
 */
package com.zx.sdk.core;

import unnamed.StringDecoder;

public class DefaultSource extends BaseDatabase {

    @Override
    public String getDbName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getVersion() {
        return 2;
    }
}
