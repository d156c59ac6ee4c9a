/*
 * XORs each data byte in place with the key's characters, reusing the key from its start when it
 * runs out, and returns the same array.
 */
package unnamed;

/** Provides simple XOR encryption and decryption functions */
public final class XorUtils {

    public static byte[] xor(byte[] data, String key) {
        int dataLength = data.length;
        int keyLenth = key.length();
        for (int i = 0, k = 0; i < dataLength; i++, k++) {
            if (k >= keyLenth) {
                k = 0;
            }
            // Only the low 8 bits of each char affect the result.
            data[i] = (byte) (data[i] ^ key.charAt(k));
        }
        return data;
    }
}
