/*
 * Turns a byte range into lowercase hexadecimal text, two characters per byte, with the high
 * nibble first.
 */
package unnamed;

import java.util.Objects;

public class HexUtils {
    public static final char[] HEX_DIGITS = new char[] {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String toHexString(byte[] bytes, int i, int k) {
        Objects.requireNonNull(bytes, "bytes is null");

        // Rejects a negative start or a range past the array end; e.g. i=2 and k=3 on a 4-byte
        // array throws.
        if (i < 0 || i + k > bytes.length) {
            throw new IndexOutOfBoundsException();
        }

        char[] hexChars = new char[k * 2];
        int pos = 0;
        for (int y = 0; y < k; y++) {
            // Masking maps signed bytes to 0–255, so -1 becomes 255 and is written as "ff".
            int v = bytes[y + i] & 0xff;
            hexChars[pos++] = HEX_DIGITS[v >> 4];
            hexChars[pos++] = HEX_DIGITS[v & 0xf];
        }
        return new String(hexChars, 0, hexChars.length);
    }
}
