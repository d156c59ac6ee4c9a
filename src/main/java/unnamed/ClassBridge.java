/*
 * Wraps a Java Class as a classifier reference; resolveObject builds its object type on each call
 * from ReflectHelper.factory, and the supertype gets the display name plus null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassBridge extends ClassifierBase implements ClassifierRef {
   @NotNull
   public final Class<?> klass;

   @NotNull
   @Override
   public ObjectType resolveObject() {
      return ReflectHelper.factory.create(this.klass);
   }

   public ClassBridge(@Nullable DisplayName name, @NotNull Class<?> klass) {
      super(name, null);
      this.klass = klass;
   }
}
