/*
 * Supplies the shared routes for bulk input to a hash sink. Whole byte arrays become one
 * full-range putBytesRange call, and charset-encoded strings become byte arrays. Unencoded strings
 * become one putChar per char, and funneled objects write back into this sink. Subclasses supply
 * only those two primitive writes.
 */
package unnamed;

import com.google.common.hash.Funnel;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.charset.Charset;

/**
 * Base {@link HashSink} that routes byte arrays to {@link #putBytesRange} and character
 * sequences to {@link #putChar}; subclasses implement both.
 */
@CanIgnoreReturnValue
public abstract class AbstractHashSink implements HashSink {
    @Override
    public HashSink putBytes(byte[] bytes) {
        return putBytesRange(bytes, 0, bytes.length);
    }

    @Override
    public abstract HashSink putBytesRange(byte[] bytes, int off, int len);

    public abstract HashSink putChar(char value);

    @Override
    public <T> HashSink putObject(T instance, Funnel<? super T> funnel) {
        funnel.funnel(instance, this);
        return this;
    }

    @Override
    public HashSink putString(CharSequence charSequence, Charset charset) {
        return putBytes(charSequence.toString().getBytes(charset));
    }

    @Override
    public HashSink putString(CharSequence charSequence) {
        // Feeds UTF-16 units one at a time with no charset step, so a surrogate pair arrives as
        // two putChar calls.
        for (int i = 0, len = charSequence.length(); i < len; i++) {
            putChar(charSequence.charAt(i));
        }
        return this;
    }
}
