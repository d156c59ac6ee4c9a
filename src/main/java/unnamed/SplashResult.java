/*
 * Immutable carrier of one agreed flag, fixed at construction.
 */
package unnamed;

/** How the splash's privacy agreement ended. */
public class SplashResult {
    public final boolean agreed;

    public SplashResult(boolean agreed) {
        this.agreed = agreed;
    }
}
