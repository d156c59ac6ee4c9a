package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/** Static helpers that treat {@code byte} values as unsigned. */
@GwtIncompatible
public final class ByteUtils {

  /**
   * Compares two bytes as unsigned values.
   */
  public static int compare(byte a, byte b) {
    return toUnsignedInt(a) - toUnsignedInt(b);
  }

  /**
   * Returns {@code value} as a {@code byte} after checking that it lies in the unsigned byte
   * range 0 to 255.
   */
  @CanIgnoreReturnValue
  public static byte toByte(long value) {
    Preconditions.checkArgument(value >> Byte.SIZE == 0, "out of range: %s", value);
    return (byte) value;
  }

  /**
   * Returns the value of the given byte as an integer, when treated as unsigned. That is, returns
   * {@code value + 256} if {@code value} is negative; {@code value} itself otherwise.
   */
  public static int toUnsignedInt(byte value) {
    return value & 0xFF;
  }

}
