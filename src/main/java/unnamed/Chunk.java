/*
 * Immutable pair of a buffer reference and a start offset; the array itself is shared and
 * writable.
 */
package unnamed;

/** A slice of a byte buffer, starting at {@code offset}. */
public final class Chunk {
    public final byte[] buffer;
    public final int offset;

    public Chunk(byte[] buffer, int offset) {
        this.buffer = buffer;
        this.offset = offset;
    }
}
