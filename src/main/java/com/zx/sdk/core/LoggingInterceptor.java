/*
 * Logs the method and URL before the request goes on, then the response code and elapsed
 * milliseconds. Both lines use the configured level and a null tag.
 */
package com.zx.sdk.core;

import java.io.IOException;

import unnamed.StringDecoder;

public class LoggingInterceptor implements Interceptor2 {
    public final Logger logger;
    public final int level;

    public LoggingInterceptor(Logger logger, int level) {
        this.logger = logger;
        this.level = level;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        InterceptorChain chainImpl = (InterceptorChain) chain;
        Request2 request = chainImpl.request;
        logger.log(level, null, StringDecoder.decode("") + request.method + " " + request.url, null);
        long start = System.currentTimeMillis();
        // The timing covers every later interceptor; if proceed throws, the second line is never
        // logged.
        Response2 response = chainImpl.proceed(request, chainImpl.connection);
        logger.log(level, null, StringDecoder.decode("") + response.code + " "
                + (System.currentTimeMillis() - start), null);
        return response;
    }
}
