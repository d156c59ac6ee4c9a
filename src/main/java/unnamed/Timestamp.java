/*
 * An immutable wrapper around one microsecond count, set when the object is built.
 */
package unnamed;

/** A point in time, in microseconds. */
public final class Timestamp {
    public final long timeUs;

    public Timestamp(long timeUs) {
        this.timeUs = timeUs;
    }
}
