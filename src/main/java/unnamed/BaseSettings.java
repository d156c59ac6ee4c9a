/*
 * Gives settings beans a shared equals and a constant hashCode of 1, so equal objects keep equal
 * hash codes even when subclasses refine equals.
 */
package unnamed;

/**
 * Base of the settings beans: holds no values of its own, so any two settings are equal here and
 * subclasses compare their own fields.
 */
public class BaseSettings {

    @Override
    public boolean equals(Object other) {
        return other instanceof BaseSettings;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
