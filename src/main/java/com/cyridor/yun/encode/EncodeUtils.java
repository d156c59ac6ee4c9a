package com.cyridor.yun.encode;

import unnamed.StringDecoder;

/** Encryption for the web (H5) side, with its own key. */
public class EncodeUtils {

    public static String encryptAesWeb(String text) throws Exception {
        return AESUtils.encrypt(text, StringDecoder.decode(""));
    }
}
