/*
 * Declares a pool API: obtain chunks, release them singly or in bulk, compact, and report the
 * chunk size.
 */
package unnamed;

/** Hands out fixed-size {@link Chunk}s and takes them back. */
public interface ChunkPool {
    Chunk obtain();

    void release(Chunk chunk);

    void releaseAll(Chunk[] chunks);

    void compact();

    int getChunkSize();
}
