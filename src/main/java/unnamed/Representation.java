/*
 * Plain holder of two public long fields, read and written directly by callers.
 */
package unnamed;

/** A stream's fixed-length segments: their length and the offset of the first presentation time. */
public class Representation {
    public long segmentDuration;
    public long presentationTimeOffset;
}
