/*
 * Wraps a possibly null value; map calls the mapper only when the value is non-null.
 */
package unnamed;

/** A value that may be absent; mapping an absent value gives an absent value. */
public class OptionalValue<T> {
    private final T value;

    private OptionalValue(T value) {
        this.value = value;
    }

    public static <T> OptionalValue<T> of(T value) {
        return new OptionalValue<>(value);
    }

    public <R> OptionalValue<R> map(Mapper<? super T, ? extends R> mapper) {
        // A mapper that returns null also gives an empty result: of("a").map(s -> null).get() is
        // null.
        return new OptionalValue<>(value == null ? null : mapper.map(value));
    }

    /**
     * When empty, this returns null without throwing.
     */
    public T get() {
        return value;
    }

    public interface Mapper<T, R> {
        R map(T value);
    }
}
