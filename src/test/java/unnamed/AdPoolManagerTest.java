/*
 * These tests cover AdPoolManager. handleItem loads a pool position's ad through
 * FakeNetworkLoader; on success the position type's key goes into AdCacheManager2's default
 * config, and on failure the key stays in pendingKeys until a delayed retry runs. A second test
 * shows that the next item of the same type is requested once the first load has ended. setUp
 * readies the loader environment, registers the fake network and empties the pools, and each test
 * moves main-looper time forward with idleFor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPoolManagerTest {

    @Before
    public void setUp() {
        LoaderTestEnv.setUp();
        FakeNetworkLoader.register();
        AdCachePoolTest.emptyPools();
    }

    @After
    public void tearDown() {
    }

    /**
     * Builds a position item with one fake ad config; in these tests ad id "fail" gives a failing
     * load and "slot" a successful one.
     */
    private static HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item(String poolId, int type, String adId) {
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = new HighEcpmPositionConfigBean.HighEcpmPositionConfigItem();
        item.setAdPoolId(poolId);
        item.setAdPositionType(type);
        item.getAdConfig().add(FakeNetworkLoader.item(adId, 1, 40));
        return item;
    }

    @Test
    public void aPoolPositionsAdIsKeptByTypeAndAFailedOneIsRetriedAfterItsDelay() {
        AdPoolManager pool = AdPoolManager.getInstance();

        // Type 8 becomes the key "8" in both the default config and pendingKeys.
        pool.handleItem(item("high-pool", 8, "slot"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(AdCacheManager2.getDefaultConfig().contains("8"));
        assertFalse(pool.pendingKeys.contains("8"));

        pool.handleItem(item("high-pool-failing", 9, "fail"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(pool.pendingKeys.contains("9"));
        // the first retry waits AdPoolManager.computeDelay(0): 30.7 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // 30 s is still short of the 30.7 s delay, so no retry has run yet.
        assertEquals(0, pool.getRetryCount("9"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 31 s is past 30.7 s, so one retry has run and taken the key out of pendingKeys.
        assertEquals(1, pool.getRetryCount("9"));
        assertFalse(pool.pendingKeys.contains("9"));
    }

    @Test
    public void theNextItemOfATypeIsRequestedOnceTheTypesLoadHasEnded() {
        AdPoolManager pool = AdPoolManager.getInstance();
        // Two type-7 items, the failing one first; only the first is handed in, so type 7 can
        // reach the default config only by way of the second item being requested after the first
        // load ended.
        pool.positionItems = new ArrayList<>(Arrays.asList(item("high-pool-7", 7, "fail"), item("error-pool-7", 7, "slot")));

        pool.handleItem(pool.positionItems.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(AdCacheManager2.getDefaultConfig().contains("7"));
    }
}
