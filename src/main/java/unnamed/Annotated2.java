package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Annotated2 extends AnnotatedOwner {

    public static final class AnnotationFinder {

        @Nullable
        public static AnnotationItem findAnnotation(@NotNull Annotated2 annotated2, @NotNull AnnotationName fqName) {
            NullChecks.checkNotNull(annotated2, "this");
            NullChecks.checkNotNull(fqName, "fqName");

            Iterator<AnnotationItem> iterator = annotated2.getAnnotations().iterator();
            while (iterator.hasNext()) {
                AnnotationItem annotation = iterator.next();
                ItemKey key = annotation.getKey();
                Object name = key == null ? null : key.getValue();
                if (NullChecks.areEqual(name, fqName)) {
                    return annotation;
                }
            }

            return null;
        }
    }
}
