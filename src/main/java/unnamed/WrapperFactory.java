/*
 * Wraps values in ValueHolder objects and shares one instance each for null and true. It also
 * exposes a shared RehashMarker and helpers that throw UnsupportedOperationException.
 */
package unnamed;

public final class WrapperFactory {
    public static final RehashMarker rehashMarker = new RehashMarker("REHASH");
    /**
     * Shared by every wrap call, so repeated wraps of null return the same holder.
     */
    public static final ValueHolder nullHolder = new ValueHolder((Object) null);
    public static final ValueHolder trueHolder = new ValueHolder(Boolean.valueOf(true));

    public WrapperFactory() {
    }

    // Reuses the shared holders for null and Boolean.TRUE instead of allocating new ones.
    public static final ValueHolder wrap(Object value) {
        if (value == null) {
            return nullHolder;
        }
        // A value that LogUtils.isEqual matches with true gets the shared trueHolder; any other
        // non-null value gets a new holder.
        return LogUtils.isEqual(value, (Object) true) ? trueHolder : new ValueHolder(value);
    }

    public static final ValueHolder wrapValue(Object value) {
        return wrap(value);
    }

    public static final Void notImplemented() {
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Declared to return Void, but it always throws through notImplemented.
     */
    public static final Void unsupported() {
        return notImplemented();
    }

    public static final RehashMarker getRehashMarker() {
        return rehashMarker;
    }
}
