/*
 * Checks that AppStartMonitor tells a listener registered after the app's start, exactly once,
 * about a high-price ad that was kept unshown past its cache time. setUp empties the cache pools
 * and the monitor's listeners. pool loads a position's ad and adds it to the high-eCPM pool under
 * its type. floor makes a per-type eCPM threshold for the recycle rule. tearDown removes the
 * stored config.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartMonitorTest {

    @Before
    public void setUp() {
        LoaderTestEnv.setUp();
        FakeNetworkLoader.register();
        AdCachePoolTest.emptyPools();
        AppStartMonitor.listeners.clear();
    }

    @After
    public void tearDown() {
        AdPreloadManagerTest.forget();
    }

    /** A loaded ad of a position of the type, put in the high-eCPM pool. */
    private static void pool(String positionId, int type, double ecpm) {
        // The config is saved for the fake network, given the position type and cached, so that
        // the handler finds it when it loads.
        PositionConfigBean config = FakeNetworkLoader.saveConfig(positionId, FakeNetworkLoader.item(positionId + "-ad", 1, ecpm));
        config.setAdPositionType(type);
        AdConfigCache.cacheConfig(positionId, config);
        XYAdHandler handler = new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest(positionId));
        handler.load();
        // 200 ms of looper time lets the load complete before its loader is handed to the pool.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The pool key is the type as text, for example "5" for type 5.
        AdCacheManager2.getDefaultConfig().load(String.valueOf(type), handler.getAdLoader());
    }

    private static ConfigBean.EcpmPositionItem floor(int type, double ecpm) {
        ConfigBean.EcpmPositionItem floor = new ConfigBean.EcpmPositionItem();
        floor.positionType = type;
        floor.ecpm = ecpm;
        return floor;
    }

    @Test
    public void anUnshownHighPriceAdKeptItsTimeIsToldOnceAfterTheAppsStart() {
        ConfigBean config = new ConfigBean();
        config.adReqFreqConfig = new ConfigBean.AdFreqConfig();
        config.adReqFreqConfig.highPriceRecycleStatus = 1;
        // Recycling is on with cache time 1, and the floors are 20 for types 5 and 6 and 50 for
        // type 7.
        config.adReqFreqConfig.highPriceCacheTime = 1;
        config.adReqFreqConfig.highPriceRecycleFields = Arrays.asList(floor(5, 20), floor(6, 20), floor(7, 50));
        AdPreloadManagerTest.store(config);
        // Type 5 at 30 clears its floor of 20, while type 7 at 40 stays under its floor of 50 and
        // is never told.
        pool("recycle-kept", 5, 30);
        pool("recycle-cheap", 7, 40);
        // Two minutes pass before the third ad is pooled, so the first two age while recycle-new,
        // though above its floor of 20, is still fresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        pool("recycle-new", 6, 40);
        List<Double> told = new ArrayList<>();

        // the app's start has started the monitor; a screen listens
        AppStartMonitor.register(null, (adType, price, duration) -> told.add(price));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Only recycle-kept is both above its floor and aged. Over five seconds it is told once,
        // not repeatedly.
        assertEquals(Arrays.asList(30.0), told);
    }
}
