/*
 * Adds request headers derived from the body and URL before the network step, and undoes
 * transparent compression on the way back. It copies the caller's request into a builder, opens
 * the HttpURLConnection from the original URL, and hands the rebuilt request and that connection
 * to the chain. The response is rebuilt around the caller's own request. When this interceptor
 * alone asked for compression and the server answered with the matching encoding, the body is
 * wrapped in a gzip-decompressing stream.
 */
package com.zx.sdk.core;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

import unnamed.StringDecoder;

public class BridgeInterceptor implements Interceptor2 {
    //补充请求头，必要时解压 gzip 响应
    @Override
    public Response2 intercept(Chain chain) throws IOException {
        // The cast ties this interceptor to InterceptorChain, whose request field and two-argument
        // proceed are used below; any other Chain implementation fails here with
        // ClassCastException.
        InterceptorChain scopedChain = (InterceptorChain) chain;
        Request2 userRequest = scopedChain.request;
        Request2.Builder requestBuilder = new Request2.Builder(userRequest);
        RequestBody body = null;

        // The connection is opened before the headers are final and passed to proceed, so the
        // later call-server step writes and reads on this same connection.
        HttpURLConnection connection = (HttpURLConnection) userRequest.url.openConnection();
        if ((body = userRequest.body) != null) {
            // The body must be a BufferedRequestBody, because its fields are read directly.
            BufferedRequestBody bufferedBody = (BufferedRequestBody) body;
            MediaType contentType = bufferedBody.contentType;
            if (contentType != null) {
                requestBuilder.headers.put(StringDecoder.decode(""), contentType.mediaType);
            }
            long contentLength = bufferedBody.contentLength;
            // A length of -1 means unknown: a known length is written as a header value and one
            // header is removed; an unknown length instead sets a fixed header value and removes a
            // header.
            if (contentLength != -1) {
                requestBuilder.headers.put(StringDecoder.decode(""), Long.toString(contentLength));
                requestBuilder.headers.remove(StringDecoder.decode(""));
            } else {
                requestBuilder.headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
                requestBuilder.headers.remove(StringDecoder.decode(""));
            }
        }

        // Checks the caller's original headers, not the builder, so a value the caller supplied is
        // never overwritten; the value added is the URL host without a port.
        if (userRequest.headers.get(StringDecoder.decode("")) == null) {
            requestBuilder.headers.put(StringDecoder.decode(""), userRequest.url.getHost());
        }

        if (userRequest.headers.get(StringDecoder.decode("")) == null) {
            requestBuilder.headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // 由本拦截器添加的压缩请求头，对应的响应需要在这里解压
        boolean transparentGzip = false;
        // Compression is requested only when neither of two headers was set by the caller. If the
        // caller asked for it itself, the response stays compressed for the caller to handle.
        if (userRequest.headers.get(StringDecoder.decode("")) == null
                && userRequest.headers.get(StringDecoder.decode("")) == null) {
            transparentGzip = true;
            requestBuilder.headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        Response2 networkResponse = scopedChain.proceed(new Request2(requestBuilder), connection);

        Response2.Builder responseBuilder = new Response2.Builder(networkResponse);
        // Replaces the rebuilt request so the caller gets back the request it passed in.
        responseBuilder.request = userRequest;

        // equalsIgnoreCase is called on the constant, so a missing header, which makes getHeader
        // return null, yields false instead of a NullPointerException.
        if (transparentGzip && StringDecoder.decode("").equalsIgnoreCase(networkResponse.getHeader(StringDecoder.decode("")))
                && networkResponse.body != null) {
            GZIPInputStream responseBody = new GZIPInputStream(networkResponse.body.byteStream());
            // The length is -1 because the decompressed size is not known in advance;
            // ResponseBody.bytes() skips its length check for -1.
            responseBuilder.body = ResponseBody.create(networkResponse.body.contentType(), -1, responseBody);
            responseBuilder.headers.remove(StringDecoder.decode(""));
            responseBuilder.headers.remove(StringDecoder.decode(""));
        }
        return responseBuilder.build();
    }
}
