/*
 * Runnable that calls onComplete on the CompletionNotifier's listener, if one is set, while
 * holding the owner's lock.
 */
package unnamed;

public final class CleanupTask implements Runnable {
    @Override
    public final void run() {
        synchronized (CompletionNotifier.getLock(this.owner)) {
            // Checking and calling under one lock keeps the listener from changing between the two
            // steps for any code that uses the same lock.
            if (CompletionNotifier.getListener(this.owner) != null) {
                CompletionNotifier.getListener(this.owner).onComplete();
            }

        }
    }

    public CleanupTask(CompletionNotifier owner) {
        this.owner = owner;
    }

    public final CompletionNotifier owner;
}
