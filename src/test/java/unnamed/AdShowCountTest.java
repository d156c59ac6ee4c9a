/*
 * Checks that the shared AdStatsTracker keeps a per-type count for today and a running total, and
 * that the app's start left AdScheduler's timer set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdShowCountTest {

    @Test
    public void todaysCountStartsAgainOnANewDayWhileTheTotalStays() {
        AdStatsTracker tracker = AdStatsTracker.getShared();
        tracker.getIntStats().todayTypeShowCountMap.put(5, 4);
        tracker.getIntStats().totalTypeShowCountMap.put(5, 4);
        // Type 5 has 4 in both maps, and getRequestCount reports today's 4.
        assertEquals(4, tracker.getRequestCount(5));

        // Moving creationTime back one day makes the stats a day old. getRequestCount then reads
        // 0, while getLoaderCount, which follows the total, still reads 4.
        tracker.getIntStats().creationTime -= 24 * 3600 * 1000L;

        assertEquals(0, tracker.getRequestCount(5));
        assertEquals(4, tracker.getLoaderCount(5));
    }

    @Test
    public void theAppsStartSchedulesThePeriodicFlush() {
        // the app (WifiApplication) has started in this test's sandbox; with no download manager the SDK runs its own timer
        assertNotNull(AdScheduler.timer);
    }
}
