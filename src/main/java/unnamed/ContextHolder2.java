/*
 * Coroutine context element stored under the one static key, so a context lookup with that key
 * finds it; it carries a mutable finished flag that code holding the context can read or set.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;

public final class ContextHolder2 extends AbstractCoroutineContextElement {
    public static final ContextKey key = new ContextKey(null);

    @JvmField
    public boolean finished;

    public static final class ContextKey implements CoroutineContext.Key<ContextHolder2> {
        public ContextKey() {
        }

        public ContextKey(PlaceholderStub placeholderStub) {
            this();
        }
    }

    public ContextHolder2() {
        super(key);
    }
}
