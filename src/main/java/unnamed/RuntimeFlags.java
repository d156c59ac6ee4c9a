/*
 * Holds a compile-time constant false, which javac copies into the classes that read it, so
 * changing it needs those recompiled.
 */
package unnamed;

/** Like the Kotlin library's internal contains-optimization flag, which is off on the JVM. */
public final class RuntimeFlags {
    public static final boolean enabled = false;
}
