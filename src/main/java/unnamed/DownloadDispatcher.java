/*
 * Spreads MessageSnapshot delivery over maxSlot single-thread executors and keeps snapshots with
 * the same id on one executor, so each id's snapshots reach the listener in dispatch order.
 * dispatch picks a slot and records the id under the slots lock. The slot's task forwards the
 * snapshot to the listener, then drops one copy of the id under the same lock. Once no copies
 * remain, that id is free to go to another slot.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadExecutors;
import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class DownloadDispatcher {

    public final SnapshotRouter.SnapshotListener serialQueue;

    public class FlowSlot {
        public final Executor executor;

        public final List<Integer> pendingIds;

        public FlowSlot(int index) {
            this.pendingIds = new ArrayList<>();
            executor = FileDownloadExecutors.newDefaultThreadPool(1, "Flow-"+index);
        }

        public void addId(int id) {
            pendingIds.add(id);
        }

        public void post(final MessageSnapshot snapshot) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    serialQueue.onSnapshot(snapshot);
                    synchronized (slots) {
                        // The Integer cast selects remove(Object), which deletes one occurrence of
                        // the id rather than an element at that index.
                        pendingIds.remove((Integer) snapshot.getId());
                    }
                }
            });
        }

    }

    public final List<FlowSlot> slots;

    public DownloadDispatcher(int maxSlot, SnapshotRouter.SnapshotListener availableUIListener) {
        this.serialQueue = availableUIListener;
        slots = new ArrayList<>();
        for (int i = 0; i < maxSlot; i++) {
            slots.add(new FlowSlot(i));
        }
    }

    public void dispatch(final MessageSnapshot snapshot) {
        FlowSlot slot = null;
        try {
            synchronized (slots) {
                final int id = snapshot.getId();
                for (FlowSlot flowSlot : slots) {
                    if (flowSlot.pendingIds.contains(id)) {
                        slot = flowSlot;
                        break;
                    }
                }

                if (slot == null) {
                    int minSize = 0;
                    for (FlowSlot flowSlot: slots) {
                        if (flowSlot.pendingIds.size() <= 0) {
                            slot = flowSlot;
                            break;
                        } else if (minSize == 0 || flowSlot.pendingIds.size() < minSize) {
                            minSize = flowSlot.pendingIds.size() ;
                            slot = flowSlot;
                        }
                    }
                }
                slot.addId(id);
            }
        } finally {
            // Posting happens after the lock is released, so the executor is handed the task
            // without holding slots.
            slot.post(snapshot);
        }
    }
}
