/*
 * Floods DownloadDispatcher with 200,000 progress snapshots spread over eight download IDs, then
 * checks that each ID's snapshots reach the callback in order and that no slot keeps an ID pending
 * afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.liulishuo.filedownloader.message.MessageSnapshotTaker;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadDispatcherTest {

    @Test
    public void eachDownloadsSnapshotsArriveInOrderAndLeaveNothingPending() throws Exception {
        ConcurrentHashMap<Integer, Integer> lastSeen = new ConcurrentHashMap<>();
        AtomicInteger delivered = new AtomicInteger();
        AtomicInteger outOfOrder = new AtomicInteger();
        DownloadDispatcher dispatcher = new DownloadDispatcher(5, snapshot -> {
            // put returns the ID's previous byte count; a smaller new count means a snapshot
            // overtook an earlier one, so for example ID 3 must see 3, 11, 19 in that order.
            Integer last = lastSeen.put(snapshot.getId(), snapshot.getSmallSofarBytes());
            if (last != null && last > snapshot.getSmallSofarBytes()) {
                outOfOrder.incrementAndGet();
            }
            delivered.incrementAndGet();
        });

        int count = 200000;
        for (int i = 0; i < count; i++) {
            dispatcher.dispatch(MessageSnapshotTaker.catchWarn(i % 8, i, count, false));
        }
        for (int i = 0; i < 400 && delivered.get() < count; i++) {
            Thread.sleep(50);
        }
        // A short extra wait so late deliveries or slot clean-up finish before the checks.
        Thread.sleep(200);

        assertEquals(count, delivered.get());
        assertEquals(0, outOfOrder.get());
        for (DownloadDispatcher.FlowSlot slot : dispatcher.slots) {
            assertTrue(slot.pendingIds.toString(), slot.pendingIds.isEmpty());
        }
    }
}
