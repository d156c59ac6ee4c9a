package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdShowCountTest {

    @Test
    public void todaysCountStartsAgainOnANewDayWhileTheTotalStays() {
        AdStatsTracker tracker = AdStatsTracker.getShared();
        tracker.getIntStats().todayTypeShowCountMap.put(5, 4);
        tracker.getIntStats().totalTypeShowCountMap.put(5, 4);
        assertEquals(4, tracker.getRequestCount(5));

        tracker.getIntStats().creationTime -= 24 * 3600 * 1000L;

        assertEquals(0, tracker.getRequestCount(5));
        assertEquals(4, tracker.getLoaderCount(5));
    }

    @Test
    public void theAppsStartSchedulesThePeriodicFlush() {
        // the app (WifiApplication) has started in this test's sandbox; with no download manager the SDK runs its own timer
        assertNotNull(AdScheduler.timer);
    }

    @Test
    public void aShowOfALoaderWithoutItsNetworkIsCounted() throws Exception {
        AdStatsTracker tracker = AdStatsTracker.getShared();
        FakeNetworkLoader loader = new FakeNetworkLoader(RuntimeEnvironment.getApplication(), null, FakeNetworkLoader.item("ad", 1, 10), null, null, "no-network");
        int before = tracker.getRequestCount(loader.getLoaderId());
        AdPreloadManagerTest.forget();

        tracker.recordLoad(loader);
        assertEquals(before + 1, tracker.getRequestCount(loader.getLoaderId()));
        // the counts are saved on a pool thread under the hidden key that the revenue store reads at the app's start
        for (int i = 0; i < 100 && KeyValueStore.open(AdConfigCache.storeId).decodeString(AdConfigCache.typeStatsKey) == null; i++) {
            Thread.sleep(10);
        }
        AdPreloadManagerTest.forget();
    }
}
