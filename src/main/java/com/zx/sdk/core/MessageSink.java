/*
 * A marker interface declaring no methods; MethodRouter holds one.
 */
package com.zx.sdk.core;

public interface MessageSink {
}
