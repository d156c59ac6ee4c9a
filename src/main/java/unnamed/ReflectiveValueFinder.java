/*
 * Searches an object graph for a value whose runtime class equals a type loaded by name when the
 * class initialises. shouldSkip filters classes by canonical name: a listed substring skips a
 * class, a listed prefix keeps it, and otherwise only collections are kept. find inspects a
 * collection's first element, or else reflects over the given class's own declared fields and
 * reads those declared as the target type. All matching uses exact class identity, so subclasses
 * and supertypes of the target type never match.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;

/**
 * 反射通用实现
 */
public class ReflectiveValueFinder implements TypedReferenceMatcher<Object> {
    public static final String[] skipMarkers = {StringDecoder.decode(""), StringDecoder.decode("")};
    public static final String[] skipPrefixes = {StringDecoder.decode("")};
    /**
     * These are checked before the prefixes, so a name containing any of them is skipped even if
     * it also starts with a kept prefix.
     */
    public static final String[] skipSubstrings = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
    /**
     * Stays null if the class cannot be loaded; field.getType() and getClass() are never null, so
     * no field or element then matches and find returns null.
     */
    public static Class<?> targetType;

    static {
        try {
            targetType = Class.forName(StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            // The exception is only printed and logged, so class initialisation still completes
            // with targetType unset.
            e.printStackTrace();
            Logger.log(e.getMessage());
        }
    }

    @Override
    public boolean shouldSkip(Class<?> cls) {
        String canonicalName = cls.getCanonicalName();
        // getCanonicalName gives null for anonymous and local classes, so they are skipped here.
        if (TextUtils.isEmpty(canonicalName)) {
            return true;
        }
        for (String segment : skipSubstrings) {
            if (canonicalName.contains(segment)) {
                return true;
            }
        }
        for (String prefix : skipPrefixes) {
            if (canonicalName.startsWith(prefix)) {
                return false;
            }
        }
        // A class that matched neither list is skipped unless it is a Collection.
        return !isCollection(cls);
    }

    //集合取第一个元素判断是否为目标类型,否则遍历声明字段查找目标类型的值
    @Override
    public Object find(Object root, Class<?> clazz) throws Exception {
        // The kind of search is chosen from clazz, not from root, so root is assumed to be an
        // instance of clazz.
        if (isCollection(clazz)) {
            Collection value = (Collection) root;
            if (root != null) {
                Iterator iterator = value.iterator();
                // Only the first element is examined; an empty collection or a null root falls
                // through to return null.
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    log(StringDecoder.decode("") + (element != null ? element.getClass().getCanonicalName() : StringDecoder.decode("")));
                    Object candidate = castToTarget(element);
                    if (candidate != null) {
                        log(StringDecoder.decode("") + clazz.getCanonicalName() + StringDecoder.decode(""));
                        return candidate;
                    }
                }
            }
        } else {
            // getDeclaredFields covers only fields declared on clazz itself, not inherited ones.
            Object found = findTargetValue(clazz.getDeclaredFields(), root);
            if (found != null) {
                log(StringDecoder.decode("") + clazz.getCanonicalName() + StringDecoder.decode(""));
                return found;
            }
        }
        return null;
    }

    /**
     * 校验root是否集合类
     */
    public final boolean isCollection(Class<?> root) {
        return Collection.class.isAssignableFrom(root);
    }

    //遍历字段,返回第一个类型为目标类型且非空的值
    public final Object findTargetValue(Field[] fields, Object root) throws Exception {
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                if (field.getType() == targetType) {
                    field.setAccessible(true);
                    log(StringDecoder.decode("") + field.getName());
                    // For an instance field a null root makes get throw; the exception propagates
                    // out of find.
                    Object fieldValue = field.get(root);
                    if (isNonNull(fieldValue)) {
                        return fieldValue;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 值的类型正是目标类型时返回该值
     */
    public final Object castToTarget(Object value) throws Exception {
        if (value != null && value.getClass() == targetType && isNonNull(value)) {
            return value;
        }
        return null;
    }

    /**
     * 非空判断
     */
    public final boolean isNonNull(Object object) {
        return object != null;
    }

    public final void log(String msg) {
        Logger.log(msg);
    }
}
