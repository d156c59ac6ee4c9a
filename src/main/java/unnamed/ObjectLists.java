/*
 * Static helpers for a compact list held as a plain Object: null when empty, the element itself
 * when single, and an ArrayList from two elements on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObjectLists<E> {

    public static Object selectOrNull(Object value, int flags, PlaceholderStub stub) {
        // Bit 0 of flags chooses null over value; stub is not read.
        return identity((flags & 1) != 0 ? null : value);
    }

    public static @NotNull Object identity(@Nullable Object value) {
        return value;
    }

    // Holds a single element directly; switches to an ArrayList once a second one is added
    public static final @NotNull Object addToList(Object list, Object element) {
        // A List element is rejected when DebugFlags.assertionsEnabled() is true, since a single
        // held ArrayList would read as the multi-element form.
        if (DebugFlags.assertionsEnabled() && element instanceof List<?>) {
            throw new AssertionError();
        }

        // Callers must keep the returned object, because the first and second additions return a
        // different object than the one passed in.
        if (list == null) {
            return identity(element);
        } else if (list instanceof ArrayList<?>) {
            ArrayList<Object> arrayList = (ArrayList<Object>) list;
            arrayList.add(element);
            return identity(list);
        } else {
            List<Object> newList = new ArrayList<>(4);
            newList.add(list);
            newList.add(element);
            return identity(newList);
        }
    }

}
