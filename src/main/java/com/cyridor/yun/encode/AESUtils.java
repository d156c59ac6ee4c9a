/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding. The key is the UTF-8 bytes
 * of a string, and ciphertext travels as Base64 without line breaks. The one-argument calls use a
 * decoded default key.
 */
package com.cyridor.yun.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringDecoder;

/** AES with the app's request key; the result is Base64 text. */
public class AESUtils {

    public static String encrypt(String text) throws Exception {
        return encrypt(text, StringDecoder.decode(""));
    }

    public static String encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key string's UTF-8 byte length must be 16, 24 or 32, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(StringDecoder.decode("").getBytes(StandardCharsets.UTF_8), "AES"));
        // Expects Base64 in the NO_WRAP form that encrypt produces; a wrong key or damaged text
        // makes doFinal throw.
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
