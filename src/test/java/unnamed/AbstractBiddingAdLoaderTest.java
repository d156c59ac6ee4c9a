package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adunit.csjcore.CSJSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** CSJ's server-side bid: its win and loss notice URLs go out through Volley when its tier is decided. */
@RunWith(RobolectricTestRunner.class)
public class AbstractBiddingAdLoaderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> urls = new ArrayList<>();
    private final RequestQueue.RequestEventListener listener = (request, event) -> {
        if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
            urls.add(((Request<?>) request).getUrl());
        }
    };
    /** CSJ under a test network's type: the app's CSJ factory makes another full-screen loader. */
    private final CSJSource source = new CSJSource() {
        @Override
        public String getSourceType() {
            return "csj-bid";
        }
    };
    private FullScreenVideoAdWrapper created;

    @Before
    public void setUp() {
        LoaderTestEnv.setUp();
        // the report settings have arrived
        ConfigManager.getInstance().appKey = "key";
        FakeNetworkLoader.register();
        AdSourceFactory.register(source, (context, s, item, l, container, positionId) ->
                created = new FullScreenVideoAdWrapper(context, s, item, l, container, positionId));
        AdSourceManager.obtainInstance(AppInitializer.getConfig()).isRealAdapter(source.getSourceType());
        source.init(activity, new AdConfig4("app", null));
        shadowOf(Looper.getMainLooper()).idle();
        ParamsHelper.getRequestQueue(activity).addRequestEventListener(listener);
    }

    @After
    public void tearDown() {
        ParamsHelper.getRequestQueue(activity).removeRequestEventListener(listener);
        ConfigManager.getInstance().appKey = "";
    }

    /** A position whose CSJ item bids, against a waterfall item of the other network at otherEcpm. */
    private void loadAgainst(String positionId, double otherEcpm) {
        PositionConfigBean.PositionConfigItem csj = FakeNetworkLoader.item("slot", 1, 0);
        csj.setAdPlatform(source.getSourceType());
        PositionConfigBean config = new PositionConfigBean();
        config.setAdPosId(positionId);
        config.getBidConfigs().add(csj);
        config.getAdConfig().add(FakeNetworkLoader.item("other", 1, otherEcpm));
        // as the server answered it this run (a config from the store takes no server-side bid)
        AdConfigCache.cacheConfig(positionId, config);
        new XYAdHandler(activity, new XYAdRequest(positionId), null, null).load();
        // the bid service's answer: the ad markup, its price, its win and loss notice URLs
        AbstractBiddingAdLoader.notifyBidWin(created, "adm", 5.0, "[\"win\"]", "[\"loss\"]");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private int count(String url) {
        return Collections.frequency(urls, url);
    }

    @Test
    public void theWinningBidSendsItsWinNotice() {
        loadAgainst("csj-wins", 3);

        assertEquals(1, count("win"));
        assertEquals(0, urls.stream().filter(url -> url.contains("l") && url.contains("s")).count());
    }

    @Test
    public void theLosingBidSendsItsLossNoticeWithTheWinnersPriceInCents() {
        loadAgainst("csj-loses", 9);

        assertEquals(0, count("win"));
        // the notice's price placeholder is a hidden (empty) string: the price stands around each letter
        assertEquals(1, count("900l900o900s900s900"));
    }

    @Test
    public void theLossNoticeKeepsTheCentsOfTheWinnersPrice() {
        loadAgainst("csj-loses-cents", 9.5);

        assertEquals(1, count("950l950o950s950s950"));
    }
}
