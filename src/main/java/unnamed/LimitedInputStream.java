/*
 * Wraps an InputStream so that after mark(n) at most n bytes can be read or skipped until reset.
 * limit holds the remaining budget, and Integer.MIN_VALUE means no budget. Each read or skip first
 * shrinks its request through clampToLimit, then subtracts the bytes actually moved through
 * consume. For example, mark(10) then reading 8 bytes leaves limit at 2, and a later read(b, 0, 5)
 * is cut to 2.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {

  public int limit = Integer.MIN_VALUE;

  public LimitedInputStream(@NonNull InputStream in) {
    super(in);
  }

  @Override
  public int available() throws IOException {
    // With a budget set, it reports no more than the budget even if the wrapped stream has more
    // buffered.
    return limit == Integer.MIN_VALUE ? super.available() : Math.min(limit, super.available());
  }

  @Override
  public synchronized void mark(int readLimit) {
    super.mark(readLimit);

    limit = readLimit;
  }

  @Override
  public int read(@NonNull byte[] b, int off, int len) throws IOException {
    // A -1 from clampToLimit means the budget is used up, not a length.
    len = (int) clampToLimit(len);

    if (len == -1) {
      return -1;
    }

    int result = super.read(b, off, len);

    // A result of -1 at end of stream is ignored by consume, so the budget is not changed.
    consume(result);

    return result;
  }

  @Override
  public int read() throws IOException {
    if (clampToLimit(1) == -1) {
      return -1;
    }

    int b = super.read();

    consume(1);

    return b;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();

    limit = Integer.MIN_VALUE;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    byteCount = clampToLimit(byteCount);

    if (byteCount == -1) {
      // skip reports a count of bytes, so an exhausted budget is returned as 0 skipped rather than
      // -1.
      return 0;
    }

    long result = super.skip(byteCount);

    consume(result);

    return result;
  }

  public final void consume(long bytes) {
    if (limit != Integer.MIN_VALUE && bytes != -1) {
      limit -= bytes;
    }
  }

  public final long clampToLimit(long byteCount) {
    // Budget 0 gives -1, which callers read as end of stream. A request of 5 with budget 2 gives
    // 2, and any request passes unchanged when unbounded.
    if (limit == 0) {
      return -1;
    } else if (limit != Integer.MIN_VALUE && byteCount > limit) {
      return limit;
    } else {
      return byteCount;
    }
  }
}
