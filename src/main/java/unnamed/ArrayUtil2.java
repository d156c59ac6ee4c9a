/*
 * Returns a growable ArrayList copy of the varargs, not Arrays.asList's fixed-size view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayUtil2 {

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
