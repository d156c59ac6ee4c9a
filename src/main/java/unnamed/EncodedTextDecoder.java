/*
 * Returns the text's UTF-8 bytes; a null text throws a NullPointerException.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

// One of the code's text decoders: like StringDecoder it hands its text back unchanged (as bytes).
public class EncodedTextDecoder {

    public static byte[] decode(String text, int flags) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
