/*
 * Factory functions that produce u621eu9a13u5b79u9705 values. One emits a fixed value to the
 * collector it is given. The other builds a u68d5u5ead around a suspending block passed in with
 * builder inference.
 */
package unnamed;

import kotlin.BuilderInference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class u4f8cu8064u9141u7a70u53acu71f4 {

    /** Returns a flow that emits the given value once. */
    @NotNull
    public static final <T> u621eu9a13u5b79u9705<T> 攖縬萙濾蒋媎憛瀿鱜(final T single) {
        return new u621eu9a13u5b79u9705<T>() {
            @Nullable
            @Override
            public Object 凕楴蕊浿材紤禉茈(@NotNull Marker2 collector,
                    @NotNull u9784u8a7cu63f9 continuation) {
                // A result from emit that equals CoroutineIntrinsics.凕楴蕊浿材紤禉茈() is returned as it
                // is. Any other result is replaced by u7107u96ebu8c59u50ebu7239u5f38.驃俚墓鶀彛罊軦錸憽憓闷.
                Object result = collector.emit(single, continuation);
                return result == CoroutineIntrinsics.凕楴蕊浿材紤禉茈() ? result : u7107u96ebu8c59u50ebu7239u5f38.驃俚墓鶀彛罊軦錸憽憓闷;
            }
        };
    }

    /** Wraps the given suspending block in a flow. */
    @NotNull
    public static final <T> u621eu9a13u5b79u9705<T> 驃俚墓鶀彛罊軦錸憽憓闷(
            @BuilderInference @NotNull CoroutineBlock<? super Marker2<? super T>, ? super u9784u8a7cu63f9<? super u7107u96ebu8c59u50ebu7239u5f38>, ?> block) {
        // Nothing runs here beyond constructing u68d5u5ead around the block.
        return new u68d5u5ead<>(block);
    }
}
