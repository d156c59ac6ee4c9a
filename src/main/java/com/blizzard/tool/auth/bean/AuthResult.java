/*
 * Copies the status, memo and result text out of the map as they are. It then splits the result
 * text on "&" and keeps the values of the result_code= and auth_code= pairs. The private value
 * helper cuts the key off a pair and, when removeBrackets is set, strips one pair of enclosing
 * double quotes.
 */
package com.blizzard.tool.auth.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's authorisation answer (AuthTask.authV2): its status, and from its result text the result
 * code and the authorisation code.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * A null map leaves every field null, and an empty result text leaves both codes null.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // For example, with removeBrackets true the text
        // success="true"&auth_code="A1"&result_code="200" gives authCode A1 and resultCode 200. If
        // a key appears twice, the later pair wins.
        for (String part : result.split("&")) {
            if (part.startsWith("result_code=")) {
                resultCode = value(part, "result_code=", removeBrackets);
            } else if (part.startsWith("auth_code=")) {
                authCode = value(part, "auth_code=", removeBrackets);
            }
        }
    }

    private static String value(String part, String key, boolean removeBrackets) {
        String value = part.substring(key.length());
        // The length check keeps a lone quote, which both starts and ends with a quote, from
        // reaching substring(1, 0), which would throw.
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        // Prints the raw result text, not the two codes parsed from it.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
