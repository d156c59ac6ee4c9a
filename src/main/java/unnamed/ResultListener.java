/*
 * Listener contract that maps a result and optional options to a nullable marker, supplies a
 * non-null tag and receives events.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResultListener<E> {
    @Nullable RehashMarker onResult(E obj, @Nullable Item.Options array);
    @NotNull Object getTag();

    void onEvent(E event);
}
