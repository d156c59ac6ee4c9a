/*
 * Subclasses supply currentTime; the shared DEFAULT instance reads Clock.now(), and getDefault
 * returns that same instance on every call.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * 时间源抽象。
 */
@GwtCompatible
public abstract class TimeSource {

    /**
     * 抽象方法：获取当前时间。
     */
    public abstract long currentTime();

    /**
     * 默认实现：调用 {@link Clock#now()}。
     */
    public static final TimeSource DEFAULT = new TimeSource() {
        @Override
        public long currentTime() {
            return Clock.now();
        }
    };

    /**
     * 返回默认时间源。
     */
    public static TimeSource getDefault() {
        return DEFAULT;
    }
}
