/*
 * An HTTP request built from a Builder holding url, method, headers, body and tag. Both directions
 * copy the header map. So editing a Builder after building, or a Builder made from a request,
 * never changes an existing Request2.
 */
package com.zx.sdk.core;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class Request2 {
    public final URL url;
    public final String method;
    public final Map<String, String> headers;
    public final RequestBody body;
    public final Object tag;

    public Request2(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new HashMap<>(builder.headers);
        this.body = builder.body;
        this.tag = builder.tag;
    }

    public static class Builder {
        public URL url;
        public String method;
        public Map<String, String> headers;
        public RequestBody body;
        public Object tag;

        public Builder() {
            headers = new HashMap<>();
        }

        public Builder(Request2 request) {
            this.url = request.url;
            this.method = request.method;
            this.headers = new HashMap<>(request.headers);
            this.body = request.body;
            this.tag = request.tag;
        }

        /**
         * A malformed URL surfaces as an IllegalArgumentException wrapping the
         * MalformedURLException, so callers need no checked handling.
         */
        public Builder setUrl(String url) {
            try {
                this.url = new URL(url);
            } catch (MalformedURLException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }
    }
}
