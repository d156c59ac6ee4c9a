/*
 * Immutable pair of a prefix string and a TimeSpan start time, both set once in the constructor.
 */
package unnamed;

public class SenderStore {
    public final String prefix;
    public final TimeSpan startTime;

    public SenderStore(String prefix, TimeSpan startTime) {
        this.prefix = prefix;
        this.startTime = startTime;
    }
}
