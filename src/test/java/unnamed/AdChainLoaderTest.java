/*
 * Tests for AdChainLoader, one bidding tier whose loaders load together. Each test builds chains
 * by hand from FakeNetworkLoaders that the source factory makes, binds every loader to one
 * XYAdHandler and listener, and then advances the main looper. The events list records the
 * listener's outcomes, and FakeNetworkLoader.LOADS records load order. The checks cover a failing
 * head, the tier timeout, falling through to a linked tier, cutting a ring of loaders and the last
 * tier failing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The tree's bidding chain: one chain a priority tier, its loaders load at once, linked chains fall to the next. */
@RunWith(RobolectricTestRunner.class)
public class AdChainLoaderTest {
    /**
     * Serves as the request's position, the slot's app key and every loader's position.
     */
    private static final String POSITION = "chain";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    /**
     * The handler, slot and loaders all share this listener, so events holds only the final
     * outcome of a request.
     */
    private final AdTimingListener listener = new AdTimingListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String failCause) {
            events.add("failed");
        }
    };
    private XYAdHandler handler;

    @Before
    public void setUp() {
        FakeNetworkLoader.register();
        FakeNetworkLoader.LOADS.clear();
        // Fake loads answer after 100 ms of main-looper time.
        FakeNetworkLoader.delay = 100;
        handler = new XYAdHandler(app, new XYAdRequest(POSITION), null, listener);
    }

    /** A tier's chain as AdLoadHelper builds one: its slot keyed by the position, the items' loaders in config order. */
    private AdChainLoader chain(FakeNetworkLoader... loaders) {
        AdSlot2 slot = new AdSlot2();
        slot.setHandler(handler);
        slot.setAppKey(POSITION);
        slot.setConfig(listener);
        slot.setContext(app);
        // Both overrides are stubs, and hasSource reports none, so the tests reach only the
        // chain's own loading and choosing.
        AdChainLoader chain = new AdChainLoader(slot) {
            @Override
            public void loadInActivity(Activity activity, int sourceType) {
            }

            @Override
            public boolean hasSource() {
                return false;
            }
        };
        // A 1000 ms tier timeout; the timeout test idles just under and then just past it.
        chain.setTimeoutMillis(1000);
        for (FakeNetworkLoader loader : loaders) {
            chain.appendLoader(loader);
        }
        return chain;
    }

    private FakeNetworkLoader loader(String adId, double ecpm) {
        // Obtaining the loader through the factory gives the fake platform's loader for this item,
        // so the cast holds.
        FakeNetworkLoader loader = (FakeNetworkLoader) AdSourceFactory.obtainLoader(app, AdSourceFactory.create(FakeNetworkLoader.PLATFORM),
                FakeNetworkLoader.item(adId, 1, ecpm), listener, null, POSITION);
        // Binding routes the loader's result to the shared handler, whose getAdLoader names the
        // winner.
        loader.bindHandler(handler, listener);
        return loader;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void whenTheLoaderAheadFailsTheBestPricedLoadedLoaderBehindItWins() {
        FakeNetworkLoader ahead = loader("hang", 50);
        FakeNetworkLoader low = loader("low", 20);
        FakeNetworkLoader high = loader("high", 30);
        AdChainLoader chain = chain(ahead, low, high);
        chain.onFilterSources();
        // By 200 ms the low and high loaders have loaded, but nothing is reported while the head,
        // which never answers, is still pending.
        idle(200);
        assertEquals(new ArrayList<>(), events);

        // Once the head fails, high (ecpm 30) beats low (ecpm 20) even though low stands ahead of
        // it, and high becomes the chain's head and the handler's loader.
        ahead.listener.onAdFailed("no fill");
        idle(10);
        assertEquals(Arrays.asList("loaded"), events);
        assertSame(high, chain.head);
        assertSame(high, handler.getAdLoader());
    }

    @Test
    public void theTimeoutEndsTheWaitForTheLoaderAheadAndTheBestLoadedOneWins() {
        FakeNetworkLoader high = loader("high", 30);
        // The head hangs, so at 900 ms nothing is reported; at 1100 ms the 1000 ms timeout has
        // passed and high wins over low.
        chain(loader("hang", 50), high, loader("low", 20)).onFilterSources();
        idle(900);
        assertEquals(new ArrayList<>(), events);

        idle(200);
        assertEquals(Arrays.asList("loaded"), events);
        assertSame(high, handler.getAdLoader());
    }

    @Test
    public void aTierWithNoAdFallsToTheNextTierWhichLoadsOnlyThen() {
        AdChainLoader first = chain(loader("fail-a", 50), loader("fail-b", 40));
        FakeNetworkLoader next = loader("next", 10);
        first.setNext(chain(next));
        first.onFilterSources();
        // At 50 ms both loaders of the first tier have started, and the linked tier has not.
        idle(50);
        assertEquals(Arrays.asList("fail-a", "fail-b"), FakeNetworkLoader.LOADS);

        // Only after both first-tier loaders fail does the next tier load, and its ad becomes the
        // handler's.
        idle(300);
        assertEquals(Arrays.asList("fail-a", "fail-b", "next"), FakeNetworkLoader.LOADS);
        assertEquals(Arrays.asList("loaded"), events);
        assertSame(next, handler.getAdLoader());
    }

    @Test
    public void aRingInTheChainIsCutAtTheLinkThatClosesIt() {
        FakeNetworkLoader a = loader("a", 30), b = loader("b", 20), c = loader("c", 10);
        for (FakeNetworkLoader loaded : Arrays.asList(a, b, c)) {
            // Each loader is loaded and given 200 ms before the chain is built from them.
            loaded.load();
        }
        idle(200);
        AdChainLoader chain = chain(a, b, c);
        // Linking c back to b closes the ring a→b→c→b; isValid keeps a→b→c and clears c's link.
        c.setNextLoader(b);
        chain.isValid();
        assertSame(b, a.getNextLoader());
        assertSame(c, b.getNextLoader());
        assertNull(c.getNextLoader());
    }

    @Test
    public void theLastTierWithNoAdFailsTheRequest() {
        // With no next tier, both failures end the request with a single failed event.
        chain(loader("fail-a", 50), loader("fail-b", 40)).onFilterSources();
        idle(300);
        assertEquals(Arrays.asList("failed"), events);
    }
}
