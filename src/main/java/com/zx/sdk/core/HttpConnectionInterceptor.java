/*
 * Prepares the HttpURLConnection an InterceptorChain carries, using the ClientConfig's socket
 * factory and the Request2's method, body flag and headers. It then proceeds with the same request
 * and connection.
 */
package com.zx.sdk.core;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public class HttpConnectionInterceptor implements Interceptor2 {
    public final ClientConfig client;

    public HttpConnectionInterceptor(ClientConfig client) {
        this.client = client;
    }

    // Sets the connection up for the request before the server call.
    @Override
    public Response2 intercept(Chain chain) throws IOException {
        // Any Chain other than InterceptorChain throws ClassCastException here.
        InterceptorChain chainImpl = (InterceptorChain) chain;
        Request2 request = chainImpl.request;
        HttpURLConnection connection = chainImpl.connection;
        if (connection instanceof HttpsURLConnection && client.sslSocketFactory != null) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(client.sslSocketFactory);
        }
        // Both timeouts are 15,000 ms and are applied before the request goes on.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setUseCaches(false);
        // A null or empty method keeps HttpURLConnection's default, GET.
        if (request.method != null && !request.method.isEmpty()) {
            connection.setRequestMethod(request.method);
        }
        connection.setDoOutput(request.body != null);
        for (java.util.Map.Entry<String, String> header : request.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return chainImpl.proceed(request, connection);
    }
}
