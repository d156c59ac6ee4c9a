/*
 * These tests drive XYAdHandler against FakeNetworkLoader. Each test caches a position config,
 * calls load, and advances the paused main looper by virtual time with idle. It then checks the
 * listener events, the winning loader, LOADS and BIDS. The events list belongs to each test
 * instance, while the fake's statics are reset in setUp. The cases cover tier order, price within
 * a tier, bids against the waterfall, round timeouts, items on missing networks, and reuse of an
 * ad that loaded but was never shown.
 */
package com.cyridor.yun.major.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdConfigCache;
import unnamed.AdTimingListener;

@RunWith(RobolectricTestRunner.class)
public class XYAdHandlerTest {
    private final List<String> events = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Registering again before each test also pauses the report looper, if that looper is
        // still alive.
        FakeNetworkLoader.register();
        FakeNetworkLoader.LOADS.clear();
        FakeNetworkLoader.BIDS.clear();
        FakeNetworkLoader.delay = 100;
    }

    private XYAdHandler load(String positionId) {
        // No container is passed. The listener records "loaded" or "failed <cause>" in the order
        // the handler reports them.
        XYAdHandler handler = new XYAdHandler(app, new XYAdRequest(positionId), null, new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String failCause) {
                events.add("failed " + failCause);
            }
        });
        handler.load();
        return handler;
    }

    /**
     * This cast works only when every item in the position's config is a fake one.
     */
    private static String winner(XYAdHandler handler) {
        return ((FakeNetworkLoader) handler.getAdLoader()).adId();
    }

    private static void idle(long millis) {
        // idleFor moves the paused looper's clock forward and runs every task due by then, such as
        // the fake's results once its delay has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void behindAFailedHeadTheBestPricedAdOfTheTierWinsAndTheTierHearsWhoWon() {
        // All four items share tier 1. "fail" has the best configured price, 50, but it fails. The
        // other three all load at 100 ms, and high's 30 beats mid's 20 and low's 10.
        FakeNetworkLoader.saveConfig("price", FakeNetworkLoader.item("fail", 1, 50), FakeNetworkLoader.item("low", 1, 10),
                FakeNetworkLoader.item("high", 1, 30), FakeNetworkLoader.item("mid", 1, 20));
        XYAdHandler handler = load("price");
        idle(500);
        assertEquals(Arrays.asList("loaded"), events);
        assertEquals("high", winner(handler));
        // The winner logs only its runner-up, mid, and each loser logs the winner.
        assertEquals(Arrays.asList("high>mid", "low<high", "mid<high"), FakeNetworkLoader.BIDS);
    }

    @Test
    public void anItemWhoseNetworkTheAppLacksIsLeftOutOfTheChain() {
        PositionConfigBean.PositionConfigItem ghost = FakeNetworkLoader.item("ghost", 1, 90);
        ghost.setAdPlatform("ghost");
        FakeNetworkLoader.saveConfig("lacking", ghost, FakeNetworkLoader.item("ok", 1, 10));
        XYAdHandler handler = load("lacking");
        // The ghost item names a platform that never reached the adapter registry. Only ok's
        // loader is made, and it is counted before any time passes.
        assertEquals(1, handler.getInitialized().countLoaders());
        idle(500);
        assertEquals("ok", winner(handler));
    }

    @Test
    public void anAutoStrategyPositionsChainMakesItsLoadersFromTheConfigWhenItStarts() {
        PositionConfigBean config = FakeNetworkLoader.saveConfig("auto", FakeNetworkLoader.item("auto-ad", 1, 10));
        // The strategy id is set after saveConfig has cached the config. Caching again makes the
        // handler read the config with the id in place.
        config.setAutoStrategyId("strategy");
        AdConfigCache.cacheConfig("auto", config);
        XYAdHandler handler = load("auto");
        idle(500);
        assertEquals(Arrays.asList("loaded"), events);
        assertEquals("auto-ad", winner(handler));
    }

    @Test
    public void aBidIsComparedAtThePriceTheNetworkBid() {
        // the best bid wins wherever it is listed, and only when it beats the waterfall's 20
        XYAdHandler handler = bidders("bidding", "bid-5", "bid-50", "waterfall");
        assertEquals("bid-50", winner(handler));
        // getEcpm gives 50, the parsed bid, rather than the bid item's configured 0.
        assertEquals(50, handler.getCurrentAdResponse().getEcpm(), 0);
        // Here both bids, 15 and 5, are below the waterfall's 20, so the waterfall item wins.
        assertEquals("waterfall", winner(bidders("bid-below", "bid-15", "bid-5", "waterfall")));
    }

    /**
     * The bidders go into getBidConfigs at price 0, and the waterfall item goes into getAdConfig
     * at price 20. The config is cached directly, which needs no isRealAdapter call because setUp
     * has already registered the fake platform.
     */
    private XYAdHandler bidders(String positionId, String first, String second, String waterfall) {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdPosId(positionId);
        config.getAdConfig().add(FakeNetworkLoader.item(waterfall, 1, 20));
        config.getBidConfigs().add(FakeNetworkLoader.item(first, 1, 0));
        config.getBidConfigs().add(FakeNetworkLoader.item(second, 1, 0));
        AdConfigCache.cacheConfig(positionId, config);
        XYAdHandler handler = load(positionId);
        idle(500);
        return handler;
    }

    @Test
    public void whenEveryBidderFailsTheWaterfallDecidesAtOnce() {
        // Both bidders fail while the waterfall loads. One "loaded" arrives within the 500 ms
        // idle, with no timeout wait.
        bidders("spent-bids", "fail-1", "fail-2", "waterfall");
        assertEquals(Arrays.asList("loaded"), events);
        bidders("spent-all", "fail-3", "fail-4", "fail-waterfall");
        // The expected "failed " implies an empty fail cause, not the fake's "no fill".
        assertEquals(Arrays.asList("loaded", "failed "), events);
    }

    @Test
    public void tiersLoadInPriorityOrderAndAFailedTierFallsToTheNext() {
        FakeNetworkLoader.saveConfig("tiers", FakeNetworkLoader.item("fail-first", 1, 50),
                FakeNetworkLoader.item("second", 2, 5), FakeNetworkLoader.item("third", 3, 90));
        XYAdHandler handler = load("tiers");
        // At 50 ms only tier 1 has started. It fails at 100 ms, and then tier 2's item loads and
        // wins at about 200 ms. Tier 3 never starts, despite its price of 90.
        idle(50);
        assertEquals(Arrays.asList("fail-first"), FakeNetworkLoader.LOADS);
        idle(500);
        assertEquals(Arrays.asList("fail-first", "second"), FakeNetworkLoader.LOADS);
        assertEquals("second", winner(handler));
    }

    @Test
    public void allTiersFailingFailsTheRequest() {
        FakeNetworkLoader.saveConfig("none", FakeNetworkLoader.item("fail-a", 1, 50), FakeNetworkLoader.item("fail-b", 2, 5));
        XYAdHandler handler = load("none");
        // Both tiers fail at about 200 ms, so 1000 ms leaves plenty of time. isReady stays false
        // because no ad was loaded.
        idle(1000);
        assertEquals(Arrays.asList("failed "), events);
        assertFalse(handler.isReady());
    }

    @Test
    public void aTiersWaitEndsAfterTheTimeoutWithWhatHasLoaded() {
        FakeNetworkLoader.saveConfig("slow", FakeNetworkLoader.item("hang", 1, 99), FakeNetworkLoader.item("ok", 1, 1));
        XYAdHandler handler = load("slow");
        // ok loads at 100 ms, but hang never answers, so tier 1 waits the full
        // ROUND_TIMEOUT_MILLIS. At 100 ms short of the timeout nothing has been reported. 200 ms
        // later the round closes with ok.
        idle(XYAdHandler.ROUND_TIMEOUT_MILLIS - 100);
        assertTrue(events.isEmpty());
        idle(200);
        assertEquals(Arrays.asList("loaded"), events);
        assertEquals("ok", winner(handler));

        FakeNetworkLoader.saveConfig("dead", FakeNetworkLoader.item("hang-only", 1, 9), FakeNetworkLoader.item("hang-next", 2, 9));
        events.clear();
        load("dead");
        // Each of the two hanging tiers runs to its own timeout, so the failure comes after two
        // timeouts. The extra 100 ms covers the end of the second one.
        idle(2 * XYAdHandler.ROUND_TIMEOUT_MILLIS + 100);
        assertEquals(Arrays.asList("failed "), events);
    }

    @Test
    public void anAdLoadedAndNotShownIsReusedWhileValid() {
        FakeNetworkLoader.saveConfig("cache", FakeNetworkLoader.item("cached", 1, 10));
        XYAdHandler first = load("cache");
        idle(500);
        // The ad the first handler loaded survives destroy. The second load reports "loaded" with
        // no idle and starts no new fake load.
        first.destroy();
        XYAdHandler second = load("cache");
        assertEquals(Arrays.asList("loaded", "loaded"), events);
        assertEquals(1, FakeNetworkLoader.LOADS.size());
        assertTrue(second.isReady());
        second.destroy();

        // After AdLoader.VALID_MILLIS has passed, the kept ad is no longer reused. The next load
        // starts a second fake load and needs its 100 ms delay before isReady.
        idle(AdLoader.VALID_MILLIS + 1000);
        XYAdHandler later = load("cache");
        assertEquals(2, FakeNetworkLoader.LOADS.size());
        idle(500);
        assertTrue(later.isReady());
    }
}
