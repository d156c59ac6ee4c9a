/*
 * Holds the wrapped ResolverResult in a final field; subclasses supply rewrapping through
 * withSource and the cache decision through isCacheable.
 */
package unnamed;

/** Wraps a {@link ResolverResult}; a subclass says how to rewrap another one. */
public abstract class ForwardingSource {
    public final ResolverResult delegate;

    public ForwardingSource(ResolverResult delegate) {
        this.delegate = delegate;
    }

    public abstract ForwardingSource withSource(ResolverResult delegate);

    public abstract boolean isCacheable();
}
