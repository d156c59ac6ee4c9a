/*
 * Encrypts request values with a caller-given key, escapes them for URLs and builds signatures
 * over joined values, all through one shared instance.
 */
package unnamed;

import android.net.Uri;

import com.cyridor.yun.encode.AESUtils;

/** Encodes request values with a given key (AES, Base64 text) and signs them. */
public class ApiConfig {

    public static final ApiConfig config = new ApiConfig();

    public static ApiConfig getConfig() {
        return config;
    }

    /** The value encrypted with the key; "" when it can't be. */
    public String encode(String value, String key) {
        try {
            return AESUtils.encrypt(value, key);
        } catch (Exception e) {
            // Any encryption failure gives an empty string, so callers send an empty value instead
            // of failing.
            return "";
        }
    }

    /**
     * The four values are joined in order with no separator before signing, so "a","b","c","d" and
     * "ab","","c","d" both sign "abcd".
     */
    public String signParams(String value, String first, String second, String third) {
        return SignHelper.sign(value + first + second + third);
    }

    /** The value encrypted with the key, escaped for a URL. */
    public String buildUrl(String value, String key) {
        // When encryption fails this escapes the empty string, so the result is also empty.
        return Uri.encode(encode(value, key));
    }
}
