/*
 * Exposes a shared DefaultHolder instance, created once when the class loads.
 */
package unnamed;

public final class DefaultHolder implements SingletonMarker {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
