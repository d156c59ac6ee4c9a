/*
 * Describes a Kotlin type parameter through its variance, its type, its reified flag and its
 * inherited annotations, and supports substitution with a TypeSubstitutor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;

public interface TypeParameter2 extends Annotated {
    @NotNull
    Variance getVariance();

    @NotNull
    KotlinType getType();

    boolean isReified();

    /**
     * The substituted result is returned as a TypeParameter2.
     */
    @NotNull
    TypeParameter2 substitute(@NotNull TypeSubstitutor payload);
}
