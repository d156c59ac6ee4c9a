/*
 * A Stateful value that carries no result: it records only whether it is active, shows that in its
 * text form, and returns null from getResult.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyState implements Stateful {
   public final boolean active;

   @Override
   @NotNull
   public String toString() {
      // Prints "Empty{Active}" when active and "Empty{New}" otherwise.
      return "Empty{" + (this.isActive() ? "Active" : "New") + '}';
   }

   public EmptyState(boolean active) {
      this.active = active;
   }

   @Override
   public boolean isActive() {
      return this.active;
   }

   @Override
   @Nullable
   public ResultHolder getResult() {
      return null;
   }
}
