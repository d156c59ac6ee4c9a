/*
 * Runs the Baidu interstitial adapter under Robolectric. setUp registers a loader factory for a
 * BaiduSource with its own test type, so every adapter that factory builds is kept in `created`,
 * and then starts the source. Each test saves a position config through FakeNetworkLoader, drives
 * an XYAdHandler through load and, where needed, show, and advances the main looper so posted
 * callbacks run. RecordingAdListener appends labels to `events` in the order they arrive, so the
 * assertions check both which callbacks fired and their order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.cyridor.yun.major.adunit.baiducore.BaiduSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduInterstitialAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    /** Baidu under a test network's type, whose factory keeps the loader it made. */
    private final BaiduSource source = new BaiduSource() {
        @Override
        public String getSourceType() {
            return "baidu-insert-test";
        }
    };
    /**
     * Replaced by each adapter the factory builds, so a test must read it right after the load it
     * cares about.
     */
    private BaiduInterstitialAdapter created;

    @Before
    public void setUp() {
        FakeNetworkLoader.register();
        AdSourceFactory.register(source, (context, s, item, listener, container, positionId) ->
                created = new BaiduInterstitialAdapter(context, s, item, listener, container, positionId));
        AdSourceManager.obtainInstance(AppInitializer.getConfig()).isRealAdapter(source.getSourceType());
        source.init(activity, new AdConfig4("app", null));
        // Lets the work that init posted to the main thread finish before any test loads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The ecpm decides ranking against other items in the same config. The platform is set to the
     * test type so the factory registered in setUp builds the adapter.
     */
    private PositionConfigBean.PositionConfigItem baidu(double ecpm) {
        PositionConfigBean.PositionConfigItem item = FakeNetworkLoader.item("slot", 1, ecpm);
        item.setAdPlatform(source.getSourceType());
        return item;
    }

    private XYAdHandler load(String positionId) {
        // The four labels name the loaded, failed, shown and closed callbacks in that order. The
        // null argument means no container is passed.
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest(positionId), null, new RecordingAdListener(events, "loaded", "failed", "shown", "closed"));
        handler.load();
        // Advances the main looper by 500 ms so the load's delayed callbacks run before the
        // handler is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return handler;
    }

    @Test
    public void loadsAndShowsTheInterstitialThroughTheHandler() {
        // the app's Baidu network, started with the id the server gave
        LoaderTestEnv.networkIds(BaiduSource.PLATFORM);
        PositionConfigBean.PositionConfigItem item = baidu(5);
        // Replaces the test type with the real platform, so this load uses the app's own Baidu
        // network and not the factory from setUp.
        item.setAdPlatform(BaiduSource.PLATFORM);
        item.setAdType(AdLoaderCreator.typeOf(AdSourceType.INTERACTION));
        FakeNetworkLoader.saveConfig("baidu-insert", item);
        XYAdHandler handler = load("baidu-insert");
        handler.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // No "failed" appears, and "closed" follows "shown" within the single idle after show.
        assertEquals(Arrays.asList("loaded", "shown", "closed"), events);
    }

    @Test
    public void theWinnerTellsTheNetworkItWonAndTheLoserThatItLost() {
        FakeNetworkLoader.saveConfig("baidu-wins", baidu(5), FakeNetworkLoader.item("other", 1, 3));
        load("baidu-wins");
        ExpressInterstitialAd won = created.expressAd;
        FakeNetworkLoader.saveConfig("baidu-loses", FakeNetworkLoader.item("other", 1, 9), baidu(5));
        load("baidu-loses");
        ExpressInterstitialAd lost = created.expressAd;

        // The winner's ad holds a win price and no loss reason. The loser's ad holds the reverse.
        assertNotNull(won.winPrice);
        assertNull(won.lossReason);
        assertNull(lost.winPrice);
        assertNotNull(lost.lossReason);
    }
}
