/*
 * Tests the four ad cache pools of AdCacheManager2 and the validity rules they apply. `loaded`
 * caches a config for a type-5 position with one fake item, loads it through XYAdHandler and idles
 * the main looper, so a real loaded AdLoader comes back. The tests then put loaders into specific
 * pools under the key "5". They move the looper clock forward and check selection, expiry and
 * price capping. emptyPools is shared with AdPoolManagerTest, because the pools are process-wide.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCachePoolTest {

    @Before
    public void setUp() {
        LoaderTestEnv.setUp();
        FakeNetworkLoader.register();
        emptyPools();
    }

    /** The pools and the platforms' cache times are the process's: what other tests kept goes. */
    static void emptyPools() {
        AdLoadCache.cache.clear();
        for (Object pool : new Object[]{AdCacheManager2.getDefaultConfig(), AdCacheManager2.getDebugFlag(),
                AdCacheManager2.getStopwatch(), AdCacheManager2.getLogRecorder()}) {
            ((AdCacheManager2) pool).loaderMap.clear();
        }
    }

    @After
    public void tearDown() {
    }

    /** A loaded ad of a position of type 5, by its handler. */
    private static XYAdHandler loaded(String positionId, double ecpm) {
        // saveConfig builds the config for the item, with the given ecpm, and the position type is
        // then set to 5. That type is what the pools use as their key "5".
        PositionConfigBean config = FakeNetworkLoader.saveConfig(positionId, FakeNetworkLoader.item(positionId + "-ad", 1, ecpm));
        config.setAdPositionType(5);
        AdConfigCache.cacheConfig(positionId, config);
        XYAdHandler handler = new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest(positionId));
        handler.load();
        // Idling for 200 ms lets the fake network finish loading before the handler is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return handler;
    }

    @Test
    public void theBestAdOfTheFourPoolsIsPicked() {
        AdLoader low = loaded("pick-low", 10).getAdLoader();
        XYAdHandler asking = loaded("pick-high", 30);
        AdLoader high = asking.getAdLoader();
        // The ecpm-10 loader goes into one pool and the ecpm-30 loader into another, so the
        // selector has to look across pools to choose.
        AdCacheManager2.getLogRecorder().putLoader2("5", low);
        AdCacheManager2.getDefaultConfig().load("5", high);

        AdLoader best = AdLoaderSelector.selectBestLoader("pick-high", asking, null, false, false);

        // The loader with ecpm 30 beats the one with 10 even though the two sit in different
        // pools.
        assertSame(high, best);
    }

    @Test
    public void adsNearTheirExpiryLeaveThePoolAndTheFreshStay() {
        AdLoader old = loaded("expiry-old", 20).getAdLoader();
        AdCacheManager2.getDefaultConfig().load("5", old);
        // The older ad is 15 minutes old by the time the fresh one is added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        AdLoader fresh = loaded("expiry-fresh", 10).getAdLoader();
        AdCacheManager2.getDefaultConfig().load("5", fresh);
        assertEquals(2, AdCacheManager2.getDefaultConfig().lookupEntries("5", true).size());

        // the older is 8 minutes short of its 30 valid minutes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));

        // The older ad is now 22 minutes old, within 8 minutes of its 30. The lookup passes over
        // it and removes it, returns the fresh one, and leaves one entry.
        assertSame(fresh, AdCacheManager2.getDefaultConfig().createFilteredLoader("5", null, false, true));
        assertEquals(1, AdCacheManager2.getDefaultConfig().lookupEntries("5", true).size());
        // The fresh ad is now 7 + 30 = 37 minutes old, past its 30 valid minutes, so nothing
        // usable is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertNull(AdCacheManager2.getDefaultConfig().createFilteredLoader("5", null, false, true));
    }

    @Test
    public void aBidIsCappedAtTheBestCachedRivalPlusOne() {
        XYAdHandler rivalHandler = loaded("cap-rival", 20);
        XYAdHandler bidding = loaded("cap-bid", 50);
        PositionConfigBean config = XYAdHandler.getPositionConfig("cap-bid");
        // Turning on the cache for the bidding position is what lets adjustLoaderPrice compare
        // against pooled rivals.
        config.setEnableCache(true);
        AdConfigCache.cacheConfig("cap-bid", config);
        AdCacheManager2.getDebugFlag().addLoader2("5", rivalHandler.getAdLoader());

        AdLoaderHelper.adjustLoaderPrice(bidding, bidding.getAdLoader());

        // The bid of 50 is cut to the best cached rival's 20 plus 1, which gives 21.
        assertEquals(21.0, bidding.getAdLoader().getBiddingEcpm(), 0.0);
    }

    @Test
    public void aPooledAdLeavesWhenItsPlatformsCacheTimeIsUp() {
        ConfigBean.PlatformLimit platformLimit = new ConfigBean.PlatformLimit();
        platformLimit.limitedPlatform = FakeNetworkLoader.PLATFORM;
        // The limit of 60 seconds applies only to this platform's ads on positions of type 5.
        platformLimit.limitedTime = 60;
        ConfigBean.ImpressionLimit impressionLimit = new ConfigBean.ImpressionLimit();
        impressionLimit.adPositionType = "5";
        impressionLimit.platformLimits = Collections.singletonList(platformLimit);
        ConfigBean config = new ConfigBean();
        config.impressionLimits = Collections.singletonList(impressionLimit);
        AdLoadCache.load(config);
        AdLoader pooled = loaded("platform-limit", 20).getAdLoader();
        AdCacheManager2.getDefaultConfig().load("5", pooled);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        // After 59 s the ad is still inside the 60-second limit and can be taken.
        assertSame(pooled, AdCacheManager2.getDefaultConfig().createFilteredLoader("5", null, false, true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds bring it to 61 s, past the limit, so the pool has nothing left to give.
        assertNull(AdCacheManager2.getDefaultConfig().createFilteredLoader("5", null, false, true));
    }
}
