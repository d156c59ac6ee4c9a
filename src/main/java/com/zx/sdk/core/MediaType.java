/*
 * Wraps a media type string; parseOrNull rejects null, slashless or slash-first text and trims the
 * rest.
 */
package com.zx.sdk.core;

public class MediaType {
    public final String mediaType;

    public MediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    // A "type/subtype" string, or null when the text is not one.
    public static MediaType parseOrNull(String text) {
        if (text == null || text.indexOf('/') <= 0) {
            return null;
        }
        return new MediaType(text.trim());
    }
}
