package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NonCachingWrapper extends ForwardingSource {
  @Override
  @NotNull
  public NonCachingWrapper withSource(@NotNull ResolverResult delegate) {
    NullChecks.checkNotNull(delegate, "delegate");
    return new NonCachingWrapper(delegate);
  }

  @Override
  public boolean isCacheable() {
    return false;
  }

  public NonCachingWrapper( @NotNull ResolverResult delegate) {
    super(delegate);
    NullChecks.checkNotNull(delegate, "delegate");
  }
}
