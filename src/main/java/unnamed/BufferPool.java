package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

/** A {@link ChunkPool} implementation that pools {@link Chunk}s. */
public final class BufferPool implements ChunkPool {

    public final boolean reusable;
    public final int chunkSize;
    @Nullable public final byte[] backingBuffer;
    public final Chunk[] scratch;

    public int limit;
    public Chunk[] pool;
    public int freeCount;
    public int pendingCount;

    /**
     * Creates a new pool without preallocated {@link Chunk}s.
     *
     * @param reusable Whether {@link #reset()} sets the limit to 0.
     * @param chunkSize The length of each {@link Chunk} buffer that the pool allocates.
     */
    public BufferPool(boolean reusable, int chunkSize) {
        this(reusable, chunkSize, /* initialChunkCount= */ 0);
    }

    /**
     * Creates a new pool that preallocates {@code initialChunkCount} {@link Chunk}s as slices of a
     * single backing buffer of {@code initialChunkCount * chunkSize} bytes.
     *
     * @param reusable Whether {@link #reset()} sets the limit to 0.
     * @param chunkSize The length of each buffer that the pool allocates.
     * @param initialChunkCount The number of {@link Chunk}s to initially allocate.
     */
    public BufferPool(boolean reusable, int chunkSize, int initialChunkCount) {
        Assertions.checkArgument(chunkSize > 0);
        Assertions.checkArgument(initialChunkCount >= 0);
        this.reusable = reusable;
        this.chunkSize = chunkSize;
        this.freeCount = initialChunkCount;
        pool = new Chunk[initialChunkCount + 100];
        if (initialChunkCount > 0) {
            backingBuffer = new byte[initialChunkCount * chunkSize];
            for (int i = 0; i < initialChunkCount; i++) {
                int chunkOffset = i * chunkSize;
                pool[i] = new Chunk(backingBuffer, chunkOffset);
            }
        } else {
            backingBuffer = null;
        }
        scratch = new Chunk[1];
    }

    /** Resets the pool, setting the limit to 0 if {@code reusable} is set. */
    public synchronized void reset() {
        if (reusable) {
            setLimit(0);
        }
    }

    /**
     * Sets the size in bytes that pool is permitted to store, compacting if required.
     *
     * <p>If the new limit is smaller than the previous limit, then {@link #compact()} is called to
     * reduce stored {@link Chunk}s that will not be allowed be stored.
     *
     * @param limitBytes The size in bytes that the pool is permitted to store.
     */
    public synchronized void setLimit(int limitBytes) {
        boolean compact = limitBytes < this.limit;
        this.limit = limitBytes;
        if (compact) {
            compact();
        }
    }

    /**
     * Gets the size in bytes of buffers that the pool allocates.
     *
     * @return The size in bytes of buffers that the pool allocates.
     */
    @Override
    public int getChunkSize() {
        return chunkSize;
    }

    /**
     * Compacts the pool, ensuring that the size of free buffers in the pool does not exceed that
     * implied by {@code limit} and {@code pendingCount}.
     */
    @Override
    public synchronized void compact() {
        int targetPoolSize = Math.max(0, Util.ceilDivide(limit, chunkSize) - pendingCount);
        if (targetPoolSize >= freeCount) {
            return;
        }

        if (backingBuffer != null) {
            // Chunks that are slices of backingBuffer cannot be freed individually, so move them to
            // the front of the pool and leave individually allocated Chunks at the end.
            int nextIndex = 0;
            int lastIndex = freeCount - 1;
            while (nextIndex <= lastIndex) {
                Chunk nextChunk = Assertions.checkNotNull(pool[nextIndex]);
                if (nextChunk.buffer == backingBuffer) {
                    // Already a slice of backingBuffer at the front. Check the next Chunk.
                    nextIndex++;
                } else {
                    // This Chunk is individually allocated. Look for a slice of backingBuffer at
                    // the end to swap it with.
                    Chunk lastChunk = Assertions.checkNotNull(pool[lastIndex]);
                    if (lastChunk.buffer != backingBuffer) {
                        // The last Chunk is individually allocated as well; leave it at the end.
                        lastIndex--;
                    } else {
                        // Swap the positions of the next and last Chunks.
                        pool[nextIndex] = lastChunk;
                        pool[lastIndex] = nextChunk;
                        nextIndex++;
                        lastIndex--;
                    }
                }
            }
            // The first nextIndex Chunks are slices of backingBuffer and must be kept.
            targetPoolSize = Math.max(targetPoolSize, nextIndex);
            if (targetPoolSize >= freeCount) {
                return;
            }
        }

        Arrays.fill(pool, targetPoolSize, freeCount, null);
        freeCount = targetPoolSize;
    }

    @Override
    public synchronized Chunk obtain() {
        Chunk chunk;
        pendingCount++;
        if (freeCount > 0) {
            chunk = Assertions.checkNotNull(pool[--freeCount]);
            pool[freeCount] = null;
        } else {
            chunk = new Chunk(new byte[chunkSize], /* offset= */ 0);
        }
        return chunk;
    }

    @Override
    public synchronized void release(Chunk chunk) {
        scratch[0] = chunk;
        releaseAll(scratch);
    }

    @Override
    public synchronized void releaseAll(Chunk[] chunks) {
        if (freeCount + chunks.length >= pool.length) {
            pool = Arrays.copyOf(pool, Math.max(pool.length * 2, freeCount + chunks.length));
        }
        for (Chunk chunk : chunks) {
            pool[freeCount++] = chunk;
        }
        pendingCount -= chunks.length;
        // Wake up waiting threads.
        notifyAll();
    }

    /** Returns the number of bytes currently allocated from the pool. */
    public synchronized int getPendingBytes() {
        return pendingCount * chunkSize;
    }
}
