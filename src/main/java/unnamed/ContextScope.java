/*
 * Wraps a given CoroutineContext as a CoroutineScope: getCoroutineContext returns it unchanged and
 * toString shows it, so code that needs a scope can be handed an existing context.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class ContextScope
        implements CoroutineScope {
    @NotNull
    public final CoroutineContext context;

    public ContextScope(@NotNull CoroutineContext context) {
        this.context = context;
    }

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }


    @Override
    @NotNull
    public String toString() {
        return "CoroutineScope(coroutineContext=" + this.getCoroutineContext() + ")";
    }
}
