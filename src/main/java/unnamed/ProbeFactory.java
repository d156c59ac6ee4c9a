/*
 * Creates a ProbeImpl with a null argument and returns it as an EventFilter, timing the
 * construction.
 */
package unnamed;

public class ProbeFactory {

    public EventFilter create() {
		long startTime = System.currentTimeMillis();
        ProbeImpl probe = new ProbeImpl(null);

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1720183957074L) {
			System.out.println(elapsed + "ms)");
		}
        return probe;
    }
}
