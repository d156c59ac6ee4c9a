package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class DecisionMarkers {

    @JvmField
    @NotNull
    public static final Object noDecision = new RehashMarker("NO_DECISION");

    @JvmField
    @NotNull
    public static final Object retryAtomic = new RehashMarker("RETRY_ATOMIC");
}
