/*
 * A SHA-256 digest is 32 bytes, so the result is always 64 lowercase hex characters.
 */
package com.zx.sdk.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class HashUtil {

    // Hex SHA-256 of the text followed by the salt.
    public static String hash(String text, String salt) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = digest.digest((text + salt).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Adding 0x100 forces three hex digits, so dropping the first keeps a leading zero:
            // byte 0x0A gives "10a", then "0a".
            hex.append(Integer.toHexString(0x100 + (b & 0xFF)).substring(1));
        }
        return hex.toString();
    }
}
