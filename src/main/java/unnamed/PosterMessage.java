/*
 * Queues subscription events and delivers them through AnalyticsHub on the given Looper's thread,
 * batching deliveries inside one Handler message until the time budget runs out. post and
 * handleMessage share the queue and the running flag under this object's lock, so post sends a new
 * message only when no delivery loop is active or queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

public class PosterMessage extends Handler implements Poster {

    public final PostQueue queue;
    public final int timeBudgetMillis;
    public final AnalyticsHub hub;
    /**
     * Set by post when it sends a message, and cleared by handleMessage once the queue is drained.
     * It is guarded by this object's lock in post and in the empty-queue check.
     */
    public boolean running;

    public PosterMessage(AnalyticsHub analyticsHub, Looper looper, int maxTimeBudgetMillis) {
        super(looper);
        this.hub = analyticsHub;
        this.timeBudgetMillis = maxTimeBudgetMillis;
        queue = new PostQueue();
    }

    @Override
    public void post(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!running) {
                running = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while (true) {
                PendingPost pendingPost = queue.poll();
                if (pendingPost == null) {
                    // The second poll runs under the same lock post uses, so an event enqueued
                    // just after the first empty poll is either found here or its post sees
                    // running false and sends a new message.
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pendingPost = queue.poll();
                        if (pendingPost == null) {
                            running = false;
                            return;
                        }
                    }
                }
                hub.deliver(pendingPost);
                long timeInMethod = SystemClock.uptimeMillis() - started;
                // Time budget used up: continue in a fresh message so the looper is not blocked
                if (timeInMethod >= timeBudgetMillis) {
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // running stays true only when a follow-up message was sent, and an exception from
            // deliver leaves it false.
            running = rescheduled;
        }
    }
}
