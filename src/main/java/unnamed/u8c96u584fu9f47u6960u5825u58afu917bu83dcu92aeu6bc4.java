/*
 * Pairs a job with a handler that takes a Throwable, and runs that handler at most once however
 * often it is triggered. invoke and the overridden one-argument method both reach a single
 * compare-and-set on _invoked, and only the caller that moves it from 0 to 1 calls the handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class u8c96u584fu9f47u6960u5825u58afu917bu83dcu92aeu6bc4
        extends u554au69e6u9133u66a6u97beu83e6u9cf3u8255u838f<u5a3cu98c3u6c51u99dc> {
    public static final AtomicIntegerFieldUpdater 灅囅蔰撗泧灅掩玢豍扈罪;
    public final u923bu5038u977bu6a4cu6015<Throwable, u7107u96ebu8c59u50ebu7239u5f38> 俏誛蓝挄萛愻茶壏盜鬻;
    /**
     * 0 until the handler runs, then 1. It must stay a volatile int named _invoked for the updater
     * built in the static block.
     */
    public volatile int _invoked = 0;

    public u8c96u584fu9f47u6960u5825u58afu917bu83dcu92aeu6bc4(@NotNull u5a3cu98c3u6c51u99dc job,
            @NotNull u923bu5038u977bu6a4cu6015<? super Throwable, u7107u96ebu8c59u50ebu7239u5f38> handler) {
        super(job);
        this.俏誛蓝挄萛愻茶壏盜鬻 = (u923bu5038u977bu6a4cu6015<Throwable, u7107u96ebu8c59u50ebu7239u5f38>) handler;
    }

    @Override
    public Object invoke(Object value) {
        // The value is cast to Throwable, so a non-null value of any other type throws
        // ClassCastException.
        this.虙妳稃紭粿黢蠎妣((Throwable) value);
        return u7107u96ebu8c59u50ebu7239u5f38.驃俚墓鶀彛罊軦錸憽憓闷;
    }

    @Override
    @NotNull
    public String toString() {
        return "InvokeOnCancelling[" + u8dffu7ea8u6c38u8513u5148u8053u85bfu5466u680au7524u847e.驃俚墓鶀彛罊軦錸憽憓闷(this) + '@' + u8dffu7ea8u6c38u8513u5148u8053u85bfu5466u680au7524u847e.攖縬萙濾蒋媎憛瀿鱜(this) + ']';
    }

    @Override
    public void 虙妳稃紭粿黢蠎妣(@Nullable Throwable t) {
        // The handler runs at most once.
        if (灅囅蔰撗泧灅掩玢豍扈罪.compareAndSet(this, 0, 1)) {
            this.俏誛蓝挄萛愻茶壏盜鬻.invoke(t);
        }
    }

    static {
        灅囅蔰撗泧灅掩玢豍扈罪 = AtomicIntegerFieldUpdater.newUpdater(u8c96u584fu9f47u6960u5825u58afu917bu83dcu92aeu6bc4.class, "_invoked");
    }
}
