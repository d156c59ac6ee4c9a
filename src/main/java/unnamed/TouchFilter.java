/*
 * Contract for testing a TouchTracker.TouchEvent, testing it inversely, and resetting on it.
 */
package unnamed;

public interface TouchFilter {

	boolean accept(TouchTracker.TouchEvent event);

	void reset(TouchTracker.TouchEvent event);

	boolean acceptInverse(TouchTracker.TouchEvent event);
}
