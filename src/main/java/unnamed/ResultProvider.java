/*
 * Joins ValueSupplier and Lifecycle2 and adds getResult, which must not return null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ResultProvider extends ValueSupplier, Lifecycle2 {
    @NotNull
    TypeParameter2 getResult();
}
