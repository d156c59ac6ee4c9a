/*
 * Runs one request through an ordered list of interceptors and returns the response, registering
 * itself with the client's dispatcher while it runs. execute() marks the executor as used, adds it
 * to the dispatcher's running calls and builds the chain in getResponseWithInterceptorChain. A
 * finally block hands the executor to the dispatcher's finished() whether the chain returned or
 * threw. The client's own interceptors run first, followed by the bridge, connection and
 * call-server interceptors in that fixed order. An executor can be executed only once.
 */
package com.zx.sdk.core;

import java.util.ArrayList;

import unnamed.StringDecoder;

public class CallExecutor {

    /**
     * Read and set only under the executor's own monitor; set by the first execute() and never
     * cleared, so a second call throws IllegalStateException.
     */
    public boolean executed;
    public ClientConfig client;
    /**
     * The request given to the constructor, passed unchanged as the starting request of the
     * interceptor chain.
     */
    public Request2 retryContext;

    public CallExecutor(ClientConfig client, Request2 originalRequest) {
        this.client = client;
        this.retryContext = originalRequest;
    }

    public Response2 execute() throws Exception {
        // The check and the set happen under one lock, so two threads racing into execute() cannot
        // both get past it.
        synchronized(this) {
            if (this.executed) {
                throw new IllegalStateException(StringDecoder.decode(""));
            } else {
                this.executed = true;
            }
        }

        try {
            Dispatcher dispatcher = this.client.dispatcher;
            // The running-calls collection belongs to the dispatcher, so it is changed while
            // holding the dispatcher's monitor.
            synchronized (dispatcher) {
                dispatcher.runningCalls.add(this);
            }

            Response2 result = this.getResponseWithInterceptorChain();
            return result;
        } finally {
            // This runs on both success and failure, so the dispatcher's finished() is reached
            // even when an interceptor throws.
            Dispatcher dispatcher = this.client.dispatcher;
            dispatcher.finished(dispatcher.runningCalls, this, false);
        }
    }

    public Response2 getResponseWithInterceptorChain() throws Exception {
        ArrayList<Interceptor2> interceptors = new ArrayList<>();
        // Client interceptors are copied in first so they see the request before the built-in
        // ones, and the client's own list is not changed.
        interceptors.addAll(this.client.interceptors);
        interceptors.add(new BridgeInterceptor());
        interceptors.add(new HttpConnectionInterceptor(this.client));
        interceptors.add(new CallServerInterceptor());

        Request2 originalRequest = this.retryContext;

        Response2 result;
        // The list cannot be empty here because three built-ins were just added; the check guards
        // the get(0) below.
        if (interceptors.size() <= 0) {
            throw new AssertionError();
        } else {
            // The chain is given index 1, the position after the interceptor that is invoked
            // directly below.
            InterceptorChain chain = new InterceptorChain(interceptors, null, 1, originalRequest);
            Interceptor2 interceptor = interceptors.get(0);
            Response2 response = interceptor.intercept(chain);
            // A null response or one without a body is rejected, and both messages name the
            // interceptor that produced it.
            if (response == null) {
                throw new NullPointerException(StringDecoder.decode("") + interceptor + StringDecoder.decode(""));
            } else if (response.body == null) {
                throw new IllegalStateException(StringDecoder.decode("") + interceptor + StringDecoder.decode(""));
            } else {
                result = response;
                return result;
            }
        }
    }

    public final class AsyncCall implements Runnable {
        @Override
        public void run() {
            try {
                throw null;
            } catch (Throwable error) {
                try {
                    new Exception(error.getMessage(), error.getCause());
                    throw null;
                } catch (Throwable nested) {
                    throw null;
                }
            }
        }
    }
}
