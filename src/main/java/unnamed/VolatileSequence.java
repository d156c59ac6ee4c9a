/*
 * Holds a long in a volatile field so writes are visible across threads.
 */
package unnamed;

public class VolatileSequence {
	public volatile long sequenceNumber;

	public VolatileSequence(long sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}
}
