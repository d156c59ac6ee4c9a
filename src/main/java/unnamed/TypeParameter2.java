package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;

public interface TypeParameter2 extends Annotated {
    @NotNull
    Variance getVariance();

    @NotNull
    Config getType();

    boolean isReified();

    @NotNull
    TypeParameter2 substitute(@NotNull Payload payload);
}
