/*
 * Emptiness checks for lists, collections, maps and text that accept null.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        // Null counts as empty, so isEmpty(null) is true and isNotEmpty(null) is false.
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /** An empty text, collection or map counts as no value. */
    public static boolean isEmptyValue(Object value) {
        // Null and any other type give false: "" and an empty map give true, while " " and 0 give
        // false.
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        return false;
    }
}
