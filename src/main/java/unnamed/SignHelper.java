/*
 * Delegates to EncryptUtils.encryptMD5ToString, so equal text always gives the same 32-character
 * hex digest.
 */
package unnamed;

import com.blankj.utilcode.util.EncryptUtils;

/** Signs request text: its MD5 as hex. */
public class SignHelper {

    public static String sign(String text) {
        return EncryptUtils.encryptMD5ToString(text);
    }
}
