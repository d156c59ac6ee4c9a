/*
 * Verifies that a position preloaded through AdPreloader3.handleBean is cached, and that a later
 * XYAdHandler for that position takes the cached ad. setUp agrees to the terms, registers the fake
 * network, clears its record of loads and gives each load a 100 ms delay. tearDown withdraws the
 * agreement again. LOADS records every fake load, so if the list is unchanged after the screen's
 * load, no second request was made.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PreLoadBean;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdPreloader3Test {
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        AppInfo.setAgreed(true);
        FakeNetworkLoader.register();
        FakeNetworkLoader.LOADS.clear();
        // With the delay, a real load can only finish once the looper advances, which lets the
        // screen's check tell a cached answer from a fresh fetch.
        FakeNetworkLoader.delay = 100;
    }

    @After
    public void tearDown() {
        AppInfo.setAgreed(false);
    }

    @Test
    public void aPreloadedPositionsAdIsCachedAndTheScreensRequestTakesItWithoutLoading() {
        FakeNetworkLoader.saveConfig("preload", FakeNetworkLoader.item("pre", 1, 10));
        PreLoadBean.AdConfigBean position = new PreLoadBean.AdConfigBean();
        position.adPosId = "preload";
        PreLoadBean bean = new PreLoadBean();
        bean.adLoadQueueSize = 3;
        bean.positionList = new ArrayList<>(Collections.singletonList(position));
        AdPreloader3.getInstance().handleBean(bean, false);
        // 500 ms covers the one 100 ms preload, after which exactly one load of pre is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("pre"), FakeNetworkLoader.LOADS);

        XYAdHandler screen = new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest("preload"), null, new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }
        });
        screen.load();
        // No looper advance happens between load and this check, so the cached ad was delivered
        // synchronously; a fresh load would still be waiting out its delay.
        assertEquals(Arrays.asList("loaded"), events);
        assertEquals(Arrays.asList("pre"), FakeNetworkLoader.LOADS);
        // The handler's loader is the same FakeNetworkLoader that preloaded ad pre.
        assertEquals("pre", ((FakeNetworkLoader) screen.getAdLoader()).adId());
    }
}
