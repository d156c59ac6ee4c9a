/*
 * Declares one lookup that turns a Kotlin reflection JavaClassFinder request into a
 * ClassDescriptor; the result may be null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Resolver {

	@Nullable
	ClassDescriptor resolve(@NotNull JavaClassFinder.Request request);
}
