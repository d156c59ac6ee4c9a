package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class Removed {

   @JvmField
   @NotNull
   public final Item value;

   public Removed(@NotNull Item delegate) {
      value = delegate;
   }

   @Override
   @NotNull
   public String toString() {
      return "Removed[" + value + ']';
   }
}
