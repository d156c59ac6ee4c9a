/*
 * These tests cover ad-event reporting. UroiReporter.reportAdOperate puts an AdReport into
 * EventDispatcher.EVENTS, and the tests check its fields one by one. AnalyticsTracker2.trackEvent
 * posts message 104 to the ReportSender's cache handler, and the app going to the background posts
 * 103. A filter set through initialize can hold an event back, and retryLocked puts a
 * locked-database stat back in the queue. All tests share the ReportSender singleton and its
 * handler thread, so setUp pauses that thread's looper, or drops the singleton if the looper has
 * ended, and tearDown clears the static AdStatsReporter.initialized flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.Handler;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.blankj.utilcode.util.AppUtils;

import org.json.JSONObject;

import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdEventReportTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // an earlier test's event may have ended the cache's thread (its insert is a hidden statement): a new cache, as at a new start
        try {
            // A paused looper keeps every posted message in its queue, so the tests can check it
            // with hasMessages instead of letting it run.
            shadowOf(ReportSender.getInstance().getHandler().handler.getLooper()).pause();
        } catch (IllegalStateException ended) {
            // The field is private, so reflection clears it; a static field is set with a null
            // target object.
            Field instance = ReportSender.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void tearDown() {
        // The flag is static, so without this reset the true set by one test would still hold in
        // the next test run in the same sandbox.
        AdStatsReporter.initialized = false;
    }

    @Test
    public void shownAdIsHandedToTheStatsSdkWithItsNetworkAndPrice() {
        AdStatsReporter.initialized = true;
        // EVENTS is a shared static list; emptying it first makes index 0 this call's report.
        EventDispatcher.EVENTS.clear();

        // Price 12.5 comes back as the string "12.5" from getSdkVersion, and the JSON text becomes
        // the extras map that is read back under "page".
        UroiReporter.getInstance(app).reportAdOperate("ad-1", "slot-1", UROIAdEnum.Operate.ad_show,
                "", 12.5, "{\"page\":\"home\"}");

        AdReport report = EventDispatcher.EVENTS.get(0);
        assertEquals(UROIAdEnum.Operate.ad_show, report.getOperate());
        assertEquals("slot-1", report.getSlotId());
        assertEquals(UROIAdEnum.ADN.bytedance_pangle, report.getAdn());
        // With a price given, the union type is waterfall_target and enabled is TRUE; the next
        // test shows that a null price gives unknown_price and FALSE.
        assertEquals(UROIAdEnum.UnionType.waterfall_target, report.getUnionType());
        assertEquals("12.5", report.getSdkVersion());
        // the SDK version the app's own ad service gives
        assertEquals(String.valueOf(AppUtils.getAppVersionCode()), report.getPackageName());
        assertEquals(Boolean.TRUE, report.getEnabled());
        assertEquals("home", report.getExtras().get("page"));
    }

    @Test
    public void clickWithoutPriceIsAnUnknownPrice() {
        AdStatsReporter.initialized = true;
        EventDispatcher.EVENTS.clear();

        // A null price and null extras are accepted; the report is still made, with unknown_price
        // and enabled FALSE.
        UroiReporter.getInstance(app).reportAdOperate("ad-1", "slot-1", UROIAdEnum.Operate.ad_click,
                "", null, null);

        AdReport report = EventDispatcher.EVENTS.get(0);
        assertEquals(UROIAdEnum.UnionType.unknown_price, report.getUnionType());
        assertEquals(Boolean.FALSE, report.getEnabled());
    }

    @Test
    public void trackedEventGoesToTheStatCacheWhichIsFlushedWhenTheAppGoesToTheBackground() throws Exception {
        UroiReporter.getInstance(app).reportDeviceInfo();
        // An activity that has gone through setup is in the foreground, so stopping it later sends
        // the app to the background.
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        // the cache's own thread is held, so what it is asked to do stays in its queue
        Handler cache = ReportSender.getInstance().getHandler().handler;
        shadowOf(cache.getLooper()).pause();

        AnalyticsTracker2.getInstance(app).trackEvent("wifi_scan", new JSONObject().put("ssid", "home"));
        // The tracked event sits queued as 104, and no flush (103) is queued yet.
        assertTrue(cache.hasMessages(104));
        assertFalse(cache.hasMessages(103));

        // Pause and then stop, in lifecycle order; with its one activity stopped, the app is in
        // the background and the flush 103 gets queued.
        page.pause().stop();
        assertTrue(cache.hasMessages(103));
    }

    @Test
    public void anEventTheFilterHoldsBackIsNotCached() throws Exception {
        Handler cache = ReportSender.getInstance().getHandler().handler;
        shadowOf(cache.getLooper()).pause();
        // Any 104 left on the shared handler by an earlier test is dropped, so each hasMessages
        // check sees only this test's events.
        cache.removeMessages(104);
        AnalyticsTracker2 tracker = AnalyticsTracker2.getInstance(app);
        // The filter returns true for "debug_only", and that event is the one held back, so true
        // means "do not cache".
        tracker.initialize((eventName, params) -> eventName.equals("debug_only"));

        tracker.trackEvent("debug_only", new JSONObject());
        assertFalse(cache.hasMessages(104));

        tracker.trackEvent("wifi_scan", new JSONObject());
        assertTrue(cache.hasMessages(104));
    }

    @Test
    public void aStatThatFindsTheDatabaseLockedTwiceIsQueuedAgain() {
        StatEventHandler stats = ReportSender.getInstance().getHandler();
        shadowOf(stats.handler.getLooper()).pause();
        stats.handler.removeMessages(104);
        // The wrapper goes in as the message's obj, with kind set to 1.
        StatEventHandler.MessageWrapper retried = new StatEventHandler.MessageWrapper();
        retried.kind = 1;

        // retryLocked gets a 104 message and a lock exception; all earlier 104s were removed just
        // before, so a 104 on the paused queue afterwards must be the requeued stat.
        stats.retryLocked(stats.handler.obtainMessage(104, retried), new SQLiteDatabaseLockedException());
        assertTrue(stats.handler.hasMessages(104));
    }
}
