/*
 * Turns a Builder into client settings. The interceptor list is copied, so later Builder changes
 * never reach a built config, and each config gets its own new Dispatcher.
 */
package com.zx.sdk.core;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

public class ClientConfig {
    public final Dispatcher dispatcher;
    public final List<Interceptor2> interceptors;
    public final SSLSocketFactory sslSocketFactory;

    public ClientConfig(Builder builder) {
        this.dispatcher = new Dispatcher();
        this.interceptors = new ArrayList<>(builder.interceptors);
        this.sslSocketFactory = builder.sslSocketFactory;
    }

    public static class Builder {
        public final List<Interceptor2> interceptors = new ArrayList<>();
        public SSLSocketFactory sslSocketFactory;
    }
}
