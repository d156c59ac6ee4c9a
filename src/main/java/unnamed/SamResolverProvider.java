/*
 * Holds the given resolvers and a memoized function from ClassDescriptor to ResolverResult,
 * created by the supplied StorageManager; the constructor only stores this state.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SamResolverProvider implements ResolverContainer {
   @NotNull
   public final Iterable<Object> resolvers;
   @NotNull
   public final MemoizedFunction<ClassDescriptor, ResolverResult> cache;

   public SamResolverProvider(@NotNull StorageManager storageManager, @NotNull Iterable<?> samWithReceiverResolvers) {
      super();
      this.resolvers = (Iterable)samWithReceiverResolvers;
      this.cache = storageManager.createMemoizedFunction();
   }
}
