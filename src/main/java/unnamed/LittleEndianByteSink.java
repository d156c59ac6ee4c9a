/*
 * Turns primitive and array writes into calls to two abstract byte writers. Primitives pass
 * through a shared 8-byte little-endian scratch buffer: each put fills it, then flushBuffer hands
 * the first n bytes to writeBytes and clears it. Arrays and ByteBuffers go straight to writeBytes
 * or writeByte.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@CanIgnoreReturnValue
public abstract class LittleEndianByteSink extends AbstractHashSink {
  /**
   * Eight bytes hold the widest primitive written here, a long; little-endian order means
   * putInt(1) flushes the bytes 01 00 00 00.
   */
  public final ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);

  /** Writes {@code len} bytes of {@code bytes}, starting at {@code off}, to this sink. */
  public abstract void writeBytes(byte[] bytes, int off, int len);

  /** Writes a single byte to this sink. */
  public abstract void writeByte(byte b);

  public final HashSink flushBuffer(int bytes) {
    try {
      // The clear sits in finally, so a throwing writeBytes still resets the position to 0 for the
      // next put.
      writeBytes(buffer.array(), 0, bytes);
    } finally {
      ((Buffer) buffer).clear();
    }
    return this;
  }

  @Override
  public HashSink putChar(char c) {
    buffer.putChar(c);
    return flushBuffer(2);
  }

  @Override
  public HashSink putBytes(byte[] bytes) {
    Preconditions.checkNotNull(bytes);
    putArray(bytes);
    return this;
  }

  @Override
  public HashSink putBuffer(ByteBuffer b) {
    writeBufferContents(b);
    return this;
  }

  @Override
  public HashSink putBytesRange(byte[] bytes, int off, int len) {
    // Rejects a negative offset, or an off + len beyond the array, before any byte is written.
    Preconditions.checkPositionIndexes(off, off + len, bytes.length);
    writeBytes(bytes, off, len);
    return this;
  }

  public void putArray(byte[] bytes) {
    writeBytes(bytes, 0, bytes.length);
  }

  public void writeBufferContents(ByteBuffer b) {
    if (b.hasArray()) {
      writeBytes(b.array(), b.arrayOffset() + b.position(), b.remaining());
      // Heap buffers are written in one call; mark them fully consumed.
      ((Buffer) b).position(b.limit());
    } else {
      // Buffers without an accessible array are read one byte at a time, and each get also
      // advances the position until it reaches the limit.
      for (int remaining = b.remaining(); remaining > 0; remaining--) {
        writeByte(b.get());
      }
    }
  }

  @Override
  public HashSink putLong(long l) {
    buffer.putLong(l);
    return flushBuffer(8);
  }

  @Override
  public HashSink putInt(int i) {
    buffer.putInt(i);
    return flushBuffer(4);
  }
}
