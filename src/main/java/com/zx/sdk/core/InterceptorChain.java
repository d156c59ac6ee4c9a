/*
 * Walks a list of interceptors. Each chain object remembers its position, and proceed builds the
 * next chain one index further on, then calls the interceptor at the current index with it.
 */
package com.zx.sdk.core;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

public class InterceptorChain implements Interceptor2.Chain {
    public final List<Interceptor2> interceptors;
    public final HttpURLConnection connection;
    public final int index;
    public final Request2 request;

    public InterceptorChain(List<Interceptor2> interceptors, HttpURLConnection connection, int index, Request2 request) {
        this.interceptors = interceptors;
        this.connection = connection;
        this.index = index;
        this.request = request;
    }

    // Hands the request to the interceptor at this chain's index.
    public Response2 proceed(Request2 request, HttpURLConnection connection) throws IOException {
        // Proceeding past the last interceptor throws AssertionError, so the final interceptor
        // must return a response without calling proceed.
        if (index >= interceptors.size()) {
            throw new AssertionError();
        }
        InterceptorChain next = new InterceptorChain(interceptors, connection, index + 1, request);
        return interceptors.get(index).intercept(next);
    }
}
