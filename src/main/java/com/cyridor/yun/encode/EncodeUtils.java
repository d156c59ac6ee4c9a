/*
 * Builds request helpers on top of AESUtils: encryption for the web side, body encryption and
 * decryption that turn any failure into null, and MD5 parameter signatures. The signatures share
 * one private routine and differ only in the decoded key.
 */
package com.cyridor.yun.encode;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.TreeSet;

import unnamed.StringDecoder;

/** Encryption for the web (H5) side, with its own key. */
public class EncodeUtils {

    public static String encryptAesWeb(String text) throws Exception {
        return AESUtils.encrypt(text, StringDecoder.decode(""));
    }

    /** The request signature: MD5 of the parameters in key order, then the app's sign key. */
    public static String generateSign(JSONObject params) {
        return sign(params, StringDecoder.decode(""));
    }

    /** As {@link #generateSign}, with the open platform's key. */
    public static String generateOpenSign(JSONObject params) {
        return sign(params, StringDecoder.decode(""));
    }

    /** The body encrypted with the request key; null when it can't be encrypted. */
    public static String encryptAesBody(String body) {
        try {
            return AESUtils.encrypt(body);
        } catch (Exception e) {
            return null;
        }
    }

    /** The response body decrypted with the request key; null when it can't be decrypted. */
    public static String decryptAesBody(String body) {
        try {
            return AESUtils.decrypt(body);
        } catch (Exception e) {
            return null;
        }
    }

    private static String sign(JSONObject params, String key) {
        // A TreeSet sorts the names, and it drops none because JSONObject keys are unique. For
        // example, {b:2, a:1} becomes a=1&b=2& before the key is added.
        TreeSet<String> names = new TreeSet<>();
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            names.add(it.next());
        }
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            // Each value goes in as its string form, so nested objects or arrays enter as their
            // JSON text.
            text.append(name).append('=').append(params.opt(name)).append('&');
        }
        // The key follows the last & directly, so with no parameters the digest covers the key
        // alone.
        text.append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, leading zeros kept, give a 32-character
                // result.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure gives an empty string instead of an exception.
            return "";
        }
    }
}
