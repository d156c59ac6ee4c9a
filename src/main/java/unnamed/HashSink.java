/*
 * Narrows PrimitiveSink's put methods to return HashSink, so chained calls keep this type, and
 * adds a byte-range put, a ByteBuffer put and a put of text without a charset.
 */
package unnamed;

import com.google.common.hash.Funnel;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/** A {@link PrimitiveSink} whose puts return the sink itself, for chaining. */
public interface HashSink extends PrimitiveSink {
    @Override
    HashSink putBytes(byte[] bytes);

    HashSink putBytesRange(byte[] bytes, int off, int len);

    HashSink putBuffer(ByteBuffer bytes);

    @Override
    HashSink putChar(char c);

    @Override
    HashSink putInt(int i);

    @Override
    HashSink putLong(long l);

    <T> HashSink putObject(T instance, Funnel<? super T> funnel);

    @Override
    HashSink putString(CharSequence charSequence, Charset charset);

    HashSink putString(CharSequence charSequence);
}
