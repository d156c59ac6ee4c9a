/*
 * Maps the Variance enum onto the TypeVariance of the type-system model: INVARIANT to INV,
 * IN_VARIANCE to IN, OUT_VARIANCE to OUT.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

import org.jetbrains.annotations.NotNull;

public final class VarianceMappingKt {
    @NotNull
    public static final TypeVariance toTypeVariance(@NotNull Variance $this$toTypeVariance) {
        Intrinsics.checkNotNullParameter($this$toTypeVariance, "<this>");
        switch ($this$toTypeVariance) {
            case INVARIANT:
                return TypeVariance.INV;
            case IN_VARIANCE:
                return TypeVariance.IN;
            case OUT_VARIANCE:
                return TypeVariance.OUT;
            // A constant outside the three ends in NoWhenBranchMatchedException; a null receiver
            // already fails in checkNotNullParameter.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
