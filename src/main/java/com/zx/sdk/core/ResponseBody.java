/*
 * Abstract streaming response body. create wraps an InputStream with a fixed media type and
 * declared length. bytes() drains the stream into memory, closes it and checks the declared
 * length. string() decodes those bytes as UTF-8, and close() closes the stream, so a body can be
 * read only once.
 */
package com.zx.sdk.core;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import unnamed.StringDecoder;

/**
 * 响应body数据
 */

public abstract class ResponseBody implements Closeable {

    public static ResponseBody create(final MediaType contentType,
                                      final long contentLength,
                                      final InputStream source) {
        // A null source is rejected up front rather than failing later, on the first read.
        if (source == null) throw new NullPointerException(StringDecoder.decode(""));
        return new ResponseBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return contentLength;
            }

            @Override
            public InputStream byteStream() {
                return source;
            }
        };
    }

    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract InputStream byteStream();

    public final byte[] bytes() throws IOException {
        long contentLength = contentLength();
        // A length above Integer.MAX_VALUE cannot fit in one byte array, so it is refused before
        // anything is read.
        if (contentLength > Integer.MAX_VALUE) {
            throw new IOException(StringDecoder.decode("") + contentLength);
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        InputStream source = byteStream();

        byte[] buffer = new byte[1024];

        int numRead;

        try {
            // Reads in 1024-byte chunks until read returns -1 at end of stream.
            while ((numRead = source.read(buffer)) != -1) {
                output.write(buffer, 0, numRead);
            }
        } finally {
            // The stream is closed even when reading fails, so a second call to bytes() reads
            // nothing.
            Util.closeQuietly(source);
        }
        byte[] bytes = output.toByteArray();
        // -1 skips the check. Otherwise any mismatch throws: a declared 100 with 80 bytes read
        // raises an IOException after the stream is already closed.
        if (contentLength != -1 && contentLength != bytes.length) {
            throw new IOException(StringDecoder.decode("") + contentLength + StringDecoder.decode("") + bytes.length+StringDecoder.decode(""));
        }
        return bytes;
    }


    public final String string() throws IOException {
        byte[] bytes = bytes();
        // Always decodes as UTF-8 and ignores any charset in contentType.
        return new String(bytes, StandardCharsets.UTF_8);
    }


    @Override
    public void close() {
        Util.closeQuietly(byteStream());
    }

}
