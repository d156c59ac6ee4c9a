/*
 * A RequestBody over a byte array: the content type plus the slice that starts at offset and runs
 * for contentLength bytes.
 */
package com.zx.sdk.core;

public class BufferedRequestBody extends RequestBody {
    public final MediaType contentType;
    public final byte[] content;
    public final int offset;
    public final long contentLength;

    public BufferedRequestBody(MediaType contentType, byte[] content, int offset, long contentLength) {
        this.contentType = contentType;
        this.content = content;
        this.offset = offset;
        this.contentLength = contentLength;
    }
}
