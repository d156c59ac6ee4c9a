/*
 * Singleton holding a fixed read-only set of two fully qualified annotation names,
 * kotlin.internal.NoInfer and kotlin.internal.Exact.
 */
package unnamed;

import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class InferenceAnnotations {
    @NotNull
    public static final InferenceAnnotations INSTANCE;
    @NotNull
    public static final Set<FqName> annotationNames;

    static {
        // INSTANCE is created before the set, and both are built once during class initialization.
        INSTANCE = new InferenceAnnotations();
        annotationNames = SetsKt.setOf(new FqName[]{new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});
    }

    @NotNull
    public final Set<FqName> getAnnotationNames() {
        return annotationNames;
    }
}
