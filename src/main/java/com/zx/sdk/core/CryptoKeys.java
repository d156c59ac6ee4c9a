/*
 * Holds process-wide static key fields and a SecureRandom, and sends one report request. upload
 * takes its headers from ConfigStore2.buildReportParams, fed with the result of the native
 * no-argument method. It takes its body from the native two-argument method applied to the
 * caller's arguments. It then runs the request through a CallExecutor built on ConfigStore2's
 * shared client.
 */
package com.zx.sdk.core;

import com.zx.module.annotation.Java2C;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;

import unnamed.StringDecoder;

public class CryptoKeys {
    public static final SecureRandom random = new SecureRandom();
    public static SecretKey secretKey;
    public static byte[] keyBytes;

    @Java2C.Method2C
    private static native String a(String key1, String data) throws Exception;

    @Java2C.Method2C
    public static native synchronized String a();

    public static void upload(String key1, String data) throws Exception {

        Request2.Builder builder = new Request2.Builder();
        HashMap<String, String> header = ConfigStore2.buildReportParams(CryptoKeys.a());
        // Clearing first leaves only the report parameters as headers.
        builder.headers.clear();
        builder.headers.putAll(header);
        Request2.Builder urlBuilder = builder.setUrl(StringDecoder.decode(""));
        urlBuilder.method = StringDecoder.decode("");
        urlBuilder.body = RequestBody.create(MediaType.parseOrNull(StringDecoder.decode("")), CryptoKeys.a(key1, data));
        urlBuilder.tag = StringDecoder.decode("");

        ClientConfig client = ConfigStore2.httpClient;

        Request2 request = new Request2(builder);

        CallExecutor call = new CallExecutor(client, request);

        // Exceptions from building or executing the request propagate to the caller of upload.
        call.execute();
    }
}
