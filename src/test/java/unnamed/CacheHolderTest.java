/*
 * Checks how CacheHolder refills a bottom ad pool over time. The test builds a pool with a minimum
 * count of two and one test slot, saves it as the high-eCPM config, stamps the pool manager's last
 * success as now, and then advances the main looper's clock while sampling the show count for
 * position type 11. The samples trace the pace of one ad per round about thirty seconds apart, up
 * to the pool's count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.data.BottomAdPoolConfig;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheHolderTest {

    @Before
    public void setUp() {
        LoaderTestEnv.setUp();
        FakeNetworkLoader.register();
        // Empties the pools so cached ads from earlier tests don't add to the counts.
        AdCachePoolTest.emptyPools();
    }

    @After
    public void tearDown() {
        // the app's start reads the same hidden key
        KeyValueStore.open(AdConfigCache.storeId).remove(AdConfigCache.highEcpmConfigKey);
    }

    @Test
    public void theBottomPoolIsFilledToItsCountOneAdARoundThirtySecondsApart() {
        BottomAdPoolConfig.SuccessPositionConfigItem item = new BottomAdPoolConfig.SuccessPositionConfigItem();
        item.setAdPoolId("bottom-pool");
        item.setAdPositionType(11);
        // This caps the refill. Once two ads are held, later rounds add nothing.
        item.minCacheAdCount = 2;
        item.getAdConfig().add(FakeNetworkLoader.item("slot", 1, 10));
        HighEcpmPositionConfigBean config = new HighEcpmPositionConfigBean();
        config.bottomAdPoolConfigs = new ArrayList<>(Collections.singletonList(item));
        // a fresh pool config: the next round needs no request
        AdConfigCache.saveHighEcpmConfig(config);
        AdPoolManager.setLastSuccessTime(AdPoolManager.getInstance(), System.currentTimeMillis());
        CacheHolder holder = CacheHolder.getInstance();
        holder.updateConfig(config);

        // Trace of the clock: at 0.2 s the first ad is held (1). At 29.2 s there is still 1. At
        // 31.2 s the second round has added one (2). At 91.2 s the count stays at 2 because
        // minCacheAdCount is reached.
        holder.refillPool();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, holder.getShowCount(11));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(1, holder.getShowCount(11));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, holder.getShowCount(11));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(2, holder.getShowCount(11));
    }
}
