package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ArrayConstants {

    @NotNull
    @JvmField
    public static final Resumable<Signal>[] EMPTY = new Resumable[0];
}
