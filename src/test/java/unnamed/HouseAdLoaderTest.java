/*
 * Drives the house-ad plug-in's loaders end to end. Each test saves a position config pointing at
 * the plug-in, loads through XYAdHandler, AdManager5 or the loader itself, then answers the queued
 * server request by hand. A queue listener collects every queued request, answer() replies to the
 * newest one, and idling the main looper lets the response callbacks run before showing. Shown ads
 * open a page activity whose fragment the tests click through, and each test checks the ordered
 * list of listener events it recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.major.adunit.meteorcore.meteorSource;
import com.cyridor.yun.meteor.page.BaseVideoFragment;
import com.cyridor.yun.meteor.page.FullVideoActivity;
import com.cyridor.yun.meteor.page.RewardVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The own ad core's loaders, made by the house-ad plug-in (meteorSource, found by its source type) and loading
// through AdManager3. The house-ad server can't be reached: the tests hand the queued request its answer,
// whose hidden result-code key holds the ad (all keys are the hidden "").
@RunWith(RobolectricTestRunner.class)
public class HouseAdLoaderTest {
    private static final String AD = "{\"\":\"house ad\"}";

    /**
     * Every request queued on the shared queue since setUp, oldest first; tests answer or fail
     * them in place of the server.
     */
    private final List<Request<?>> queued = new ArrayList<>();
    private final RequestQueue.RequestEventListener queueListener = (request, event) -> {
        if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
            queued.add(request);
        }
    };
    /**
     * Names of listener events in the order they fired; each test compares its whole sequence.
     */
    private final List<String> events = new ArrayList<>();
    private Application app;
    private Activity activity;
    private ActivityController<? extends AppCompatActivity> pageController;

    @Before
    public void setUp() {
        LoaderTestEnv.setUp();
        app = RuntimeEnvironment.getApplication();
        // The queue is shared across tests, so the listener added here is removed in tearDown to
        // stop it filling an old list.
        ParamsHelper.getRequestQueue(app).addRequestEventListener(queueListener);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ParamsHelper.getRequestQueue(app).removeRequestEventListener(queueListener);
    }

    /**
     * Registers an installed package through Robolectric's package manager shadow; every test that
     * expects a load to succeed calls this first, and the interstitial test leaves it out.
     */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private XYAdHandler handler(String positionId, AdSourceType type, AdContainer2 container) {
        // Saves one item for the position: its platform is the plug-in's source type, so the
        // factory picks the plug-in, and its ad type comes from the AdSourceType, so the plug-in
        // makes the matching loader.
        PositionConfigBean.PositionConfigItem item = FakeNetworkLoader.item("house-slot", 1, 5);
        item.setAdPlatform(new meteorSource().getSourceType());
        item.setAdType(AdLoaderCreator.typeOf(type));
        FakeNetworkLoader.saveConfig(positionId, item);
        // The handler reads the position's saved config on load; events collects what the listener
        // records under the given names.
        return new XYAdHandler(activity, new XYAdRequest(positionId), container, new RecordingAdListener(events, "loaded", "failed", "shown", "reward", "skipped", "video end", "closed"));
    }

    /** The server's answer to the load's request. */
    private void answer() {
        // The newest queued request is the one the last load sent; the cast fails if the plug-in
        // sent another request type.
        JsonRequestFactory.EncryptedJsonRequest request = (JsonRequestFactory.EncryptedJsonRequest) queued.get(queued.size() - 1);
        // Wraps the ad JSON in an outer object, the shape the loader reads its result from.
        request.deliverResponse("{\"\":" + AD + "}");
        // Cancelling after the hand-delivered answer stops Volley from also delivering the real
        // network attempt's outcome.
        request.cancel();
    }

    private BaseVideoFragment openPage(Class<? extends AppCompatActivity> page) {
        // Takes the intent the show started off Robolectric's queue, so each started page can be
        // read only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // Building the page from that same intent gives it the extras the show put there.
        pageController = Robolectric.buildActivity(page, intent).setup();
        return (BaseVideoFragment) pageController.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The video played past its reward point (27 of 40 s), skipped, then its page closed. */
    private static void watchSkipAndClose(BaseVideoFragment page) {
        page.videoFragment.controls.onReady();
        page.videoFragment.controls.updateProgress(false, false, 27000, 40000);
        page.skipText.performClick();
        page.closeButton.performClick();
    }

    @Test
    public void rewardVideoLoadsThroughThePlugInAndRewardsOnItsPage() {
        installWeChat();
        XYAdHandler handler = handler("house-reward", AdSourceType.REWARD_VIDEO, null);

        handler.load();
        answer();
        // Idling runs the response callbacks posted to the main looper, which report the load
        // before show is called.
        shadowOf(Looper.getMainLooper()).idle();
        handler.show(activity);
        BaseVideoFragment page = openPage(RewardVideoActivity.class);
        watchSkipAndClose(page);
        // Closing finishes the page; the controller then runs the rest of its lifecycle to destroy
        // it.
        assertTrue(pageController.get().isFinishing());
        pageController.pause().stop().destroy();

        // Reward comes before skipped because the progress passed the reward point before the skip
        // click.
        assertEquals(Arrays.asList("loaded", "shown", "reward", "skipped", "closed"), events);
    }

    @Test
    public void aRewardThePageDoesNotVerifyGrantsNoReward() {
        installWeChat();
        XYAdHandler handler = handler("house-reward-unverified", AdSourceType.REWARD_VIDEO, null);

        handler.load();
        answer();
        shadowOf(Looper.getMainLooper()).idle();
        // Here the page is never built; its listener is fetched and told the reward was not
        // verified.
        handler.show(activity);
        // the page's listener is kept under the ad's JSON, the page's extra
        String ad = shadowOf(activity).getNextStartedActivity().getStringExtra("");
        ((RewardVideoListener) AdManager.getInstance().getAdListener(ad)).notifyReward(false, new Bundle());

        // Only the load is recorded: no reward, and no shown since no page ran.
        assertEquals(Arrays.asList("loaded"), events);
    }

    /**
     * Adapts a Kotlin no-argument callback for AdManager5 that records the event name.
     */
    private Function0<Unit> heard(String event) {
        return () -> {
            events.add(event);
            return Unit.INSTANCE;
        };
    }

    @Test
    public void aRewardVideoThroughTheAdManagerTellsThePageItsRewardAndClose() {
        installWeChat();
        // Called only to save the position config; its handler is not used.
        handler("house-reward-page", AdSourceType.REWARD_VIDEO, null);
        // Callbacks go in fixed positions; the nulls are callbacks this test does not watch, so no
        // shown event is expected.
        RewardVideoManager ad = AdManager5.createAd(activity, "house-reward-page", null, heard("loaded"), heard("closed"), null, null, null,
                heard("skipped"), heard("reward"), null, null);

        ad.loadAd();
        answer();
        shadowOf(Looper.getMainLooper()).idle();
        ad.showAdDefault(activity);
        BaseVideoFragment page = openPage(RewardVideoActivity.class);
        watchSkipAndClose(page);
        pageController.pause().stop().destroy();

        assertEquals(Arrays.asList("loaded", "reward", "skipped", "closed"), events);
    }

    @Test
    public void fullScreenVideoLoadsThroughItsContentListenerAndShowsItsPage() {
        installWeChat();
        XYAdHandler handler = handler("house-full", AdSourceType.FULL_VIDEO, null);

        handler.load();
        answer();
        shadowOf(Looper.getMainLooper()).idle();
        handler.show(activity);
        BaseVideoFragment page = openPage(FullVideoActivity.class);
        // Progress at 5 of 20 s, then a skip; no close is clicked, so the events end at skipped.
        page.videoFragment.controls.updateProgress(false, false, 5000, 20000);
        page.skipText.performClick();

        assertEquals(Arrays.asList("loaded", "skipped"), events);
    }

    @Test
    public void feedAdIsShownAsAViewInTheContainer() {
        installWeChat();
        FrameLayout frame = new FrameLayout(activity);
        AdContainer2 container = new AdContainer2();
        // The container is attached to the frame, whose child count shows the ad view was added.
        container.attachTo(frame);
        XYAdHandler handler = handler("house-feed", AdSourceType.FEED, container);

        handler.load();
        answer();
        shadowOf(Looper.getMainLooper()).idle();
        handler.show(activity);

        assertEquals(Arrays.asList("loaded"), events);
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void twoBiddersAndAWaterfallItemEndWhenTheFirstBidAnswersAndTheRestFail() {
        installWeChat();
        handler("house-three", AdSourceType.FEED, null);
        PositionConfigBean config = XYAdHandler.getPositionConfig("house-three");
        PositionConfigBean.PositionConfigItem house = config.getAdConfig().get(0);
        // The same house item is added twice as a bidder, giving two bids plus the one waterfall
        // item.
        config.getBidConfigs().add(house);
        config.getBidConfigs().add(house);
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest("house-three"), null, new RecordingAdListener(events, "loaded", "failed"));

        handler.load();
        shadowOf(Looper.getMainLooper()).idle();
        // Answers every request queued by the load: the first gets a successful result, the others
        // fail with a Volley error.
        for (int i = 0; i < queued.size(); i++) {
            JsonRequestFactory.EncryptedJsonRequest request = (JsonRequestFactory.EncryptedJsonRequest) queued.get(i);
            if (i == 0) {
                request.deliverResponse("{\"\":{\"\":200}}");
            } else {
                request.deliverError(new VolleyError("no fill"));
            }
            request.cancel();
        }
        // Advances the main looper clock 12 s so any timers the load set have fired before the
        // count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        // the request ends, once
        assertEquals(1, events.size());
    }

    @Test
    public void interstitialFailsWhenItsRequestCannotBeSent() {
        // without WeChat the house-ad requests are refused with error 2000
        XYAdHandler handler = handler("house-interstitial", AdSourceType.INTERACTION, null);

        handler.load();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("failed"), events);
    }

    @Test
    public void bidTakesThePriceTheHouseAdServerAnswers() {
        installWeChat();
        String type = new meteorSource().getSourceType();
        PositionConfigBean.PositionConfigItem item = FakeNetworkLoader.item("house-slot", 1, 5);
        item.setAdPlatform(type);
        item.setAdType(AdLoaderCreator.typeOf(AdSourceType.INTERACTION));
        // Obtains the loader straight from the factory, with no handler, to test its bid on its
        // own.
        AdSourceLoader loader = (AdSourceLoader) AdSourceFactory.obtainLoader(app, AdSourceFactory.create(type), item, null, null, "house-bid");

        loader.loadBidAd();
        // the answer's summary: its hidden keys give the result code 200 and the price 200 alike
        ((JsonRequestFactory.EncryptedJsonRequest) queued.get(queued.size() - 1)).deliverResponse("{\"\":{\"\":200}}");

        assertTrue(loader.enabled);
        // Delta 0: the price must be exactly the 200 from the answer.
        assertEquals(200.0, loader.getEcpm(), 0);
        assertTrue(loader.isBidding());
    }

    @Test
    public void thePlugInIsFoundBySourceTypeAndMakesTheLoaderOfTheItemsAdType() {
        String type = new meteorSource().getSourceType();
        AdSlot3 source = AdSourceFactory.create(type);
        PositionConfigBean.PositionConfigItem item = FakeNetworkLoader.item("house-slot", 1, 5);
        item.setAdPlatform(type);
        item.setAdType(AdLoaderCreator.typeOf(AdSourceType.SPLASH));

        // create finds the plug-in by its source type, and obtainLoader returns exactly SplashAd2,
        // not a subclass, for the splash type.
        assertTrue(source instanceof meteorSource);
        assertSame(SplashAd2.class, AdSourceFactory.obtainLoader(app, source, item, null, null, "house-splash").getClass());
    }
}
