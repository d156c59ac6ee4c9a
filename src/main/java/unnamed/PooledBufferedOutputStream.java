/*
 * Buffers bytes for a wrapped output stream in a byte array borrowed from a Glide ArrayPool and
 * passes them on in blocks. Writes fill buf and push it out when it is full. flush drains buf and
 * then flushes out. close flushes, closes the wrapped stream and returns the array to the pool.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    @NonNull
    public final OutputStream out;
    public byte[] buf;
    public ArrayPool pool;
    /**
     * Number of bytes held in buf; it stays below buf.length between calls because every addition
     * is followed by flushIfFull.
     */
    public int count;

    public PooledBufferedOutputStream(@NonNull OutputStream out, @NonNull ArrayPool pool) {
        this(out, pool, 65536);
    }

    @VisibleForTesting
    public PooledBufferedOutputStream(
            @NonNull OutputStream out, ArrayPool pool, int size) {
        this.out = out;
        this.pool = pool;
        // Later code uses buf.length, not size, as the capacity.
        this.buf = pool.get(size, byte[].class);
    }

    @Override
    public void write(@NonNull byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    @Override
    public void write(@NonNull byte[] bytes, int offset, int byteCount) throws IOException {
        int written = 0;
        do {
            int remaining = byteCount - written;
            int inputOffset = offset + written;
            // A large write bypasses the buffer only when buf is empty, so bytes already buffered
            // still go out first; e.g. with a 65536-byte buffer, a 100000-byte write into an empty
            // buffer goes straight to out.
            if (count == 0 && remaining >= buf.length) {
                out.write(bytes, inputOffset, remaining);
                return;
            }

            // Otherwise the write copies as much as fits; e.g. with count 10 and 100000 bytes,
            // 65526 are copied, the full buffer is flushed, and the next pass buffers the
            // remaining 34474.
            int copyLength = Math.min(remaining, buf.length - count);
            System.arraycopy(bytes, inputOffset, buf, count, copyLength);
            count += copyLength;
            written += copyLength;
            flushIfFull();
        } while (written < byteCount);
    }

    @Override
    public void write(int oneByte) throws IOException {
        buf[count++] = (byte) oneByte;
        flushIfFull();
    }

    public final void flushIfFull() throws IOException {
        if (count == buf.length) {
            flushBuffer();
        }
    }

    public final void releaseBuffer() {
        if (buf != null) {
            pool.put(buf);
            // Nulling buf keeps a second call from putting the same array back into the pool.
            buf = null;
        }
    }

    @Override
    public void close() throws IOException {
        // The finally makes sure the wrapped stream is closed even if flushing throws.
        // releaseBuffer runs only when both steps succeed, and afterwards buf is null, so the
        // stream must not be written to again.
        try {
            flush();
        } finally {
            out.close();
        }
        releaseBuffer();
    }

    @Override
    public void flush() throws IOException {
        flushBuffer();
        // Buffered bytes are handed to out before out.flush, so that flush includes them.
        out.flush();
    }

    public final void flushBuffer() throws IOException {
        if (count > 0) {
            out.write(buf, 0, count);
            count = 0;
        }
    }
}
