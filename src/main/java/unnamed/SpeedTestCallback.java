/*
 * One no-argument method, called when the test is over.
 */
package unnamed;

/** Told when a speed test has ended. */
public interface SpeedTestCallback {
    void onFinish();
}
