/*
 * Holds one shared empty continuation array that callers can reuse instead of allocating new ones.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ArrayConstants {

    @NotNull
    @JvmField
    public static final Continuation<Unit>[] EMPTY = new Continuation[0];
}
