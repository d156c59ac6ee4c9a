/*
 * Pairs a lock object with an optional listener. The static accessors let a caller read both, then
 * call the listener while it holds the lock.
 */
package unnamed;

/** Holds a listener that is told, under {@link #lock}, when work completes. */
public final class CompletionNotifier {
    public final Object lock = new Object();
    public Listener listener;

    public static Object getLock(CompletionNotifier notifier) {
        return notifier.lock;
    }

    public static Listener getListener(CompletionNotifier notifier) {
        return notifier.listener;
    }

    public interface Listener {
        void onComplete();
    }
}
