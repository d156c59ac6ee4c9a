/*
 * Its one callback carries the type as an int, the price as a double and the time kept as a long.
 */
package unnamed;

/** Told of a high-price ad found unshown in the pools (AppStartMonitor): its position type, price and how long it has been kept. */
public interface StartListener {
    void onAdLoaded(int adType, double price, long duration);
}
