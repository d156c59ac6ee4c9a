/*
 * Marker that holds a LockFreeLinkedListNode in a public final field and prints as Removed[node].
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class Removed {

   @JvmField
   @NotNull
   public final LockFreeLinkedListNode value;

   public Removed(@NotNull LockFreeLinkedListNode delegate) {
      value = delegate;
   }

   @Override
   @NotNull
   public String toString() {
      return "Removed[" + value + ']';
   }
}
