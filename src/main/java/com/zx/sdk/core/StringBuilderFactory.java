/*
 * Wraps the given text in a new StringBuilder so callers can append to it.
 */
package com.zx.sdk.core;

public class StringBuilderFactory {

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
