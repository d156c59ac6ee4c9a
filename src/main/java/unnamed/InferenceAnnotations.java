package unnamed;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class InferenceAnnotations {
    @NotNull
    public static final InferenceAnnotations INSTANCE;
    @NotNull
    public static final Set<AnnotationName> annotationNames;

    static {
        INSTANCE = new InferenceAnnotations();
        annotationNames = SetUtils.setOf(new AnnotationName[]{new AnnotationName("kotlin.internal.NoInfer"), new AnnotationName("kotlin.internal.Exact")});
    }

    @NotNull
    public final Set<AnnotationName> getAnnotationNames() {
        return annotationNames;
    }
}
