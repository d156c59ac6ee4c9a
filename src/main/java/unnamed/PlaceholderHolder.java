package unnamed;

/**
 * Just a placeholder and can hold nothing.
 */
public class PlaceholderHolder {
}
