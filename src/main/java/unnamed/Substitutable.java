package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;

public interface Substitutable<T extends TypeNode> {
    @NotNull
    T substitute(@NotNull TypeSubstitutor substitutor);
}
