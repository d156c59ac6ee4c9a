/*
 * An interface for elements that expose a Kotlin reflection Name, declared non-null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;
import org.jetbrains.annotations.NotNull;

public interface Named {
   @NotNull
   Name getName();
}
