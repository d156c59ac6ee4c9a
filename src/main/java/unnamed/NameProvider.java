/*
 * Supplies an optional name; NONE is a shared fallback that always returns null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public abstract interface NameProvider {

    @Nullable
    String getName();

    NameProvider NONE = new NameProvider() {
        @Nullable
        @Override
        public String getName() {
            return null;
        }
    };
}
