/*
 * Last step of the chain: it does the network I/O on the connection the bridge step opened. It
 * writes the buffered request body and then reads the status code, header map, content type and
 * status message. From these it builds a Response2 whose body streams straight from the
 * connection.
 */
package com.zx.sdk.core;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

public class CallServerInterceptor implements Interceptor2 {


    @Override
    public Response2 intercept(Chain chain) throws IOException {
        InterceptorChain chainImpl = (InterceptorChain) chain;
        Request2 request = chainImpl.request;

        HttpURLConnection connection = chainImpl.connection;
// 写请求体

        if (connection.getDoOutput() && request.body != null) {

            OutputStream os = connection.getOutputStream();

            BufferedRequestBody requestBody = (BufferedRequestBody) request.body;

            // Writes exactly contentLength bytes of the backing array, starting at offset.
            os.write(requestBody.content, requestBody.offset, (int) requestBody.contentLength);

            Util.closeQuietly(os);
        }

        //2. 读响应头和体

        int responseCode = connection.getResponseCode();

        Map<String, List<String>> headerFields = connection.getHeaderFields();

        MediaType fallback = MediaType.parseOrNull(StringDecoder.decode(""));

        // The fallback applies only when the server sends no content type; parseOrNull can still
        // give null in either branch.
        MediaType mediaType = connection.getContentType() != null ? MediaType.parseOrNull(connection.getContentType()) : fallback;

        String message = connection.getResponseMessage();

        Response2.Builder responseBuilder = new Response2.Builder();

        responseBuilder.code = responseCode;
        responseBuilder.headers = new HashMap<>(headerFields);
        responseBuilder.message = message;
        // Only status 200 reads getInputStream; any other code, including other 2xx codes, reads
        // the error stream. That stream can be null, and ResponseBody.create throws
        // NullPointerException on a null source.
        ResponseBody body = ResponseBody.create(mediaType
                , connection.getContentLength()
                ,  responseCode == 200
                ? connection.getInputStream()
                : connection.getErrorStream());

        responseBuilder.body = body;

        responseBuilder.request = request;

        return responseBuilder.build();
    }


}
