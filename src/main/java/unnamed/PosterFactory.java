/*
 * Builds posters tied to one Looper, and lets callers test whether they already run on that
 * Looper's thread.
 */
package unnamed;

import android.os.Looper;

public interface PosterFactory {
    class LooperPosterFactory implements PosterFactory {
        public final Looper mLooper;

        public LooperPosterFactory(Looper looper) {
            mLooper = looper;
        }

        @Override
        public boolean isCurrentThread() {
            // Looper.myLooper() is null on threads without a Looper, so those threads never match
            // a non-null mLooper.
            return mLooper == Looper.myLooper();
        }

        @Override
        public Poster createPoster(AnalyticsHub eventBus) {
            return new PosterMessage(eventBus, mLooper, 10);
        }
    }

    /**
     * 判断当前线程是否为该 Looper 所在的线程
     */
    boolean isCurrentThread();

    /**
     * 创建 Poster
     * @param eventBus
     */
    Poster createPoster(AnalyticsHub eventBus);
}
