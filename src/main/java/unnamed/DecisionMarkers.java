/*
 * Holds two distinct kotlinx.coroutines Symbol objects, NO_DECISION and RETRY_ATOMIC, that code
 * compares by reference, so each stays one shared instance.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class DecisionMarkers {

    @JvmField
    @NotNull
    public static final Object noDecision = new Symbol("NO_DECISION");

    @JvmField
    @NotNull
    public static final Object retryAtomic = new Symbol("RETRY_ATOMIC");
}
