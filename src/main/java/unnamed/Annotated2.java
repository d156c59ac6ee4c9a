/*
 * Adds an annotation lookup to annotation owners. findAnnotation walks the owner's annotations in
 * iteration order. It compares each class id, flattened to a single fully qualified name, with the
 * requested name. It returns the first match, or null when nothing matches or the owner has no
 * annotations.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Annotated2 extends JavaAnnotationOwner {

    public static final class AnnotationFinder {

        @Nullable
        public static JavaAnnotation findAnnotation(@NotNull Annotated2 annotated2, @NotNull FqName fqName) {
            // Kotlin's null checks throw at once if either argument is null.
            Intrinsics.checkNotNull(annotated2, "this");
            Intrinsics.checkNotNull(fqName, "fqName");

            Iterator<JavaAnnotation> iterator = annotated2.getAnnotations().iterator();
            while (iterator.hasNext()) {
                JavaAnnotation annotation = iterator.next();
                ClassId key = annotation.getClassId();
                // An annotation without a class id gives a null name, which never equals the
                // non-null fqName, so it is skipped.
                Object name = key == null ? null : key.asSingleFqName();
                if (Intrinsics.areEqual(name, fqName)) {
                    // The first match wins, so later duplicates of the same annotation are never
                    // returned.
                    return annotation;
                }
            }

            return null;
        }
    }
}
