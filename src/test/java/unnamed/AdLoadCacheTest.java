/*
 * Checks the cache-time rules of AdLoadCache. `limit` loads a config that gives the fake platform
 * 60 seconds on positions of type 5, and it can also cover bidding. `loaded` caches a type-5
 * position whose single item is placed as either a bid item or a waterfall item. It then loads it,
 * idles 500 ms and records the load time, which is where validity is measured from.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

/** Per-platform cache validity: a loaded ad stays usable for its platform's limit on its position type. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadCacheTest {

    private static AdLoader loaded(String positionId, boolean bid) {
        FakeNetworkLoader.register();
        PositionConfigBean config = new PositionConfigBean();
        config.setAdPosId(positionId);
        config.setAdPositionType(5);
        (bid ? config.getBidConfigs() : config.getAdConfig()).add(FakeNetworkLoader.item(bid ? "bid-30" : "slot", 1, 10));
        AdConfigCache.cacheConfig(positionId, config);
        XYAdHandler handler = new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest(positionId));
        handler.load();
        idle(500);
        // The load time is recorded after the 500 ms of idling, so the 60-second limit counts from
        // this point.
        AdLoadCache.recordLoadTime(handler.getAdLoader());
        return handler.getAdLoader();
    }

    private static void limit(boolean limitedBidding) {
        ConfigBean.PlatformLimit platformLimit = new ConfigBean.PlatformLimit();
        platformLimit.limitedPlatform = FakeNetworkLoader.PLATFORM;
        platformLimit.limitedTime = 60;
        platformLimit.limitedBidding = limitedBidding;
        ConfigBean.ImpressionLimit impressionLimit = new ConfigBean.ImpressionLimit();
        impressionLimit.adPositionType = "5";
        impressionLimit.platformLimits = Collections.singletonList(platformLimit);
        ConfigBean config = new ConfigBean();
        config.impressionLimits = Collections.singletonList(impressionLimit);
        AdLoadCache.load(config);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aCachedAdIsValidForItsPlatformsLimit() {
        limit(false);
        AdLoader loader = loaded("cache-waterfall", false);
        assertTrue(AdLoadCache.isValid(loader));
        idle(59_000);
        // At 59 s the ad is within its 60-second limit.
        assertTrue(AdLoadCache.isValid(loader));
        idle(2_000);
        // At 61 s the limit has passed, so the ad is no longer valid.
        assertFalse(AdLoadCache.isValid(loader));
    }

    @Test
    public void aBidAdHasALimitOnlyWhereTheLimitCoversBidding() {
        limit(false);
        AdLoader loader = loaded("cache-bid", true);
        // Without limitedBidding, a bid ad gets no cache entry at all.
        assertFalse(AdLoadCache.hasCache(loader));
        // Loading a new config with limitedBidding set applies the limit to the ad that was
        // already loaded. No time has passed since then, so the ad is valid.
        limit(true);
        assertTrue(AdLoadCache.isValid(loader));
    }
}
