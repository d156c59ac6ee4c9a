/*
 * Immutable response that can only be created through Builder.build(). build() rejects a missing
 * request, a negative code or a null message, but allows a null body. The constructor copies the
 * header map, so later changes to the builder's map do not reach the response. getHeader joins
 * repeated values, and close() releases the body's stream.
 */
package com.zx.sdk.core;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

/**
 * 响应对象
 */
public class Response2 implements Closeable {

    public final Request2 request;
    public final int code;

    public final String message;

    public final Map<String, List<String>> headers;
    public final ResponseBody body;// body 需要额外关闭

    public Response2(Builder builder) {
        this.request = builder.request;

        this.code = builder.code;

        this.message = builder.message;

        // Only the map is copied; the value lists inside it are shared with the builder.
        this.headers = new HashMap<>(builder.headers);
        //body
        this.body = builder.body;

    }


    /**
     * 将同名响应头的多个值拼接成一个字符串
     */
    public String getHeader(String name) {
        List<String> values;

        // HashMap lookup is exact and case-sensitive.
        values = headers.get(name);

        if (values == null) return null;

        StringBuilder builder = new StringBuilder();

        for (String str : values) {
            // Each value is followed by the separator; the delete below then cuts the last two
            // characters. For example, values a and b give a, separator, b. An empty list makes
            // delete(-2, 0) throw StringIndexOutOfBoundsException.
            builder.append(str).append(StringDecoder.decode(""));
        }

        // 去掉末尾的分隔符
        builder.delete(builder.length() - 2, builder.length());

        return builder.toString();

    }


    @Override
    public void close() {
        // Closing a response without a body throws instead of doing nothing.
        if (body == null)
            throw new IllegalStateException(StringDecoder.decode(""));
        body.close();
    }

    public static class Builder {

        public Request2 request;

        /**
         * The -1 sentinel makes build() fail unless a real status code was set.
         */
        public int code = -1;

        public String message;

        public Map<String, List<String>> headers;

        public ResponseBody body;

        public Builder() {
            // Starts with an empty map so interceptors can put and remove headers without a null
            // check.
            headers = new HashMap<>();//hash 结构
        }


        public Builder(Response2 response) {
            this.request = response.request;

            this.code = response.code;

            this.message = response.message;

            // Headers are copied, but the body object is shared, so closing either response closes
            // the same stream.
            this.headers = new HashMap<>(response.headers);

            this.body = response.body;
        }

        public Response2 build() {
            if (request == null) throw new IllegalStateException(StringDecoder.decode(""));
            if (code < 0) throw new IllegalStateException(StringDecoder.decode("") + code);
            if (message == null) throw new IllegalStateException(StringDecoder.decode(""));
            // body may be null
            return new Response2(this);
        }
    }
}
