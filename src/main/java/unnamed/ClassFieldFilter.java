/*
 * A fastjson PropertyFilter that keeps a property only when the given class itself declares a
 * field of that name.
 */
package unnamed;

import com.alibaba.fastjson.serializer.PropertyFilter;

/** Serializes only the properties that the given class declares as fields. */
public class ClassFieldFilter implements PropertyFilter {

    private final Class<?> type;

    public ClassFieldFilter(Class<?> type) {
        this.type = type;
    }

    @Override
    public boolean apply(Object object, String name, Object value) {
        try {
            // getDeclaredField ignores inherited fields but not private ones, so a property backed
            // only by a superclass field or a getter is dropped.
            type.getDeclaredField(name);
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }
}
