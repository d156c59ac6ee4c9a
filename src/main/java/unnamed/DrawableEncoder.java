/*
 * Turns a drawable into PNG bytes through ImageUtils and encodes them as a single Base64 line with
 * no line breaks.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.blankj.utilcode.util.ImageUtils;

/** An app icon as a PNG in Base64, for a web page. */
public class DrawableEncoder {

    public static String drawable2Base64String(Drawable drawable) {
        byte[] png = ImageUtils.drawable2Bytes(drawable);
        return Base64.encodeToString(png, Base64.NO_WRAP);
    }
}
