/*
 * Exposes a reflection strategy and an OverridingUtil to implementers, and supplies a shared
 * Default singleton whose static strategy is one ResolverConfig built around
 * Payload.Default.INSTANCE.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;

import org.jetbrains.annotations.NotNull;

public interface OverridingStrategyHolder extends ConfigSource {
   @NotNull
   OverridingStrategyHolder.Default DEFAULT = OverridingStrategyHolder.Default.INSTANCE;

   @NotNull
   Payload getReflectionStrategy();

   @NotNull
   OverridingUtil getOverridingUtil();

   public static final class Default {
      public static final OverridingStrategyHolder.Default INSTANCE = new OverridingStrategyHolder.Default();
      @NotNull
      public static final ResolverConfig strategy = new ResolverConfig(Payload.Default.INSTANCE, null, 2, null);

      @NotNull
      public final ResolverConfig getStrategy() {
         return strategy;
      }
   }
}
