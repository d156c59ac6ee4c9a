/*
 * Receives the three rotation rates, in whole degrees per second, that ShakeSensorHelper found
 * past its threshold.
 */
package unnamed;

public interface ShakeListener {
    void onShake(int x, int y, int z);
}
