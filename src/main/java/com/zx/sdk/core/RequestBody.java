/*
 * create encodes the text as UTF-8 and wraps all of its bytes, from offset 0 to the full length.
 */
package com.zx.sdk.core;

import java.nio.charset.StandardCharsets;

public abstract class RequestBody {

    public static RequestBody create(MediaType contentType, String content) {
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        return new BufferedRequestBody(contentType, bytes, 0, bytes.length);
    }
}
