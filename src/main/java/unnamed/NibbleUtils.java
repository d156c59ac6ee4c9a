/*
 * Byte helper: 0x3A becomes 0xA3; sign extension is masked off.
 */
package unnamed;

public class NibbleUtils {
    // 高低四位换位操作
    public static byte swapNibbles(byte b) {
        return (byte) (((b << 4) & 0xF0) | ((b >> 4) & 0x0F));
    }
}
