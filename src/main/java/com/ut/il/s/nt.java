package com.ut.il.s;

import android.content.Context;

import java.io.UnsupportedEncodingException;

import unnamed.XorUtils;
import unnamed.EncodedTextDecoder;

public class nt {

    static {
        // 库名经编码保存，加载前先解码
        String libraryName;
        try {
            libraryName = new String(XorUtils.xor(EncodedTextDecoder.decode("X01NRFlYQw==", 2),
                    "1480040590"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            libraryName = new String(XorUtils.xor(EncodedTextDecoder.decode("X01NRFlYQw==", 2),
                    "1480040590"));
        }
        System.loadLibrary(libraryName);
    }

    public static native void sk(String text);

    public static native int avw(Context context, String text, int value);
}
