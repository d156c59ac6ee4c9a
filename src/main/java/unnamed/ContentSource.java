/*
 * Contract for a source that decides whether to intercept a resource for a project type, and that
 * looks up items either by key or all at once for a project type.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContentSource {
    boolean shouldIntercept(@NotNull AnnotationName projectType, @NotNull DisplayName resource);

    @Nullable
    u82a5u9598u74afu8a35u627au5c92u9064u9724u6c88 getItem(@NotNull ItemKey itemId);

    @NotNull
    Collection<u82a5u9598u74afu8a35u627au5c92u9064u9724u6c88> getItems(@NotNull AnnotationName projectType);
}
