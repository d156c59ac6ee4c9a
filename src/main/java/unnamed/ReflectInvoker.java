/*
 * Walks from the target's class up through its superclasses. It calls the first no-argument method
 * with the name that a class declares, after opening private access.
 */
package unnamed;

import java.lang.reflect.Method;

/** Calls an object's method by name, with no arguments, whatever its access. */
public class ReflectInvoker {
    public static Object invoke(String methodName, Object target) throws Throwable {
        // A null target returns null instead of throwing.
        if (target == null) {
            return null;
        }
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(methodName);
                method.setAccessible(true);
                // An exception thrown by the called method arrives wrapped in
                // InvocationTargetException.
                return method.invoke(target);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        // Reached only when no class in the chain declares the method.
        throw new NoSuchMethodException(methodName);
    }
}
