/*
 * Coroutine context element whose getKey is narrowed to keys of LookupRegistry types.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import org.jetbrains.annotations.NotNull;

public interface LookupRegistry extends CoroutineContext.Element {
    @NotNull
    @Override
    CoroutineContext.Key<? extends LookupRegistry> getKey();
}
