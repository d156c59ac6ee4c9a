/*
 * Forwards a ResolverResult unchanged but always reports it as not cacheable. withSource wraps a
 * new delegate the same way, so the flag survives rewrapping.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NonCachingWrapper extends ForwardingSource {
  @Override
  @NotNull
  public NonCachingWrapper withSource(@NotNull ResolverResult delegate) {
    Intrinsics.checkNotNull(delegate, "delegate");
    return new NonCachingWrapper(delegate);
  }

  @Override
  public boolean isCacheable() {
    return false;
  }

  public NonCachingWrapper( @NotNull ResolverResult delegate) {
    super(delegate);
    Intrinsics.checkNotNull(delegate, "delegate");
  }
}
