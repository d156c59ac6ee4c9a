/*
 * These tests cover the ad strategy jobs. AdConfigManager2 samples reports by uploadRate and lets
 * the miss positions through at any rate, and restoreOrFetch applies a freshly saved strategy
 * without a request. AdConfigManager's saved ad switch is what a newly built manager reads.
 * ActivityHintManager answers a stop-operation response by reporting a hint and starting
 * AppStopOperationActivity. FileDownloader caches a downloaded file through AdStrategyCache on a
 * 200 answer but not on a 404, and a key already downloading fails at once. A local HttpServer
 * serves the download, and the test thread polls for the callback's result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.cyridor.yun.component.activities.AppStopOperationActivity;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdStrategyJobsTest {

    /** The stores' keys are hidden (""): the saved strategy would stand where other stores read. */
    @After
    public void forgetSavedStrategy() {
        // Without this, the batch saved by the half-hour test would still be in the store for any
        // later test in the same sandbox.
        KeyValueStore.open("").remove("");
    }

    /**
     * Builds a strategy with the given upload rate and miss positions, plus one default
     * position-ad-type entry.
     */
    private static ConfigBean strategy(int uploadRate, String... missPositions) {
        ConfigBean config = new ConfigBean();
        config.uploadRate = uploadRate;
        config.uploadMissPositions = new ArrayList<>();
        Collections.addAll(config.uploadMissPositions, missPositions);
        config.positionAdTypeConfigs = new ArrayList<>();
        config.positionAdTypeConfigs.add(ConfigBean.PositionAdType.createDefault());
        return config;
    }

    @Test
    public void reportsAreSampledAtTheUploadRateExceptTheMissPositions() {
        AdConfigManager2 manager = AdConfigManager2.getInstance();
        // At rate 0, "always" passes because it is a miss position and "other" is sampled out; at
        // rate 100, "other" passes too.
        manager.applyConfig(strategy(0, "always"));
        assertTrue(manager.shouldShowAd("always"));
        assertFalse(manager.shouldShowAd("other"));

        manager.applyConfig(strategy(100));
        assertTrue(manager.shouldShowAd("other"));
    }

    @Test
    public void aStrategySavedWithinHalfAnHourIsAppliedWithoutARequest() {
        // A batch with rate 7 is saved just before, so it is within the half hour; restoreOrFetch
        // takes it, and that shows as sampleRate 7, no request running and a lastSyncTime set.
        AdConfigCache.saveStatsBatch(strategy(7));
        AdConfigManager2 manager = AdConfigManager2.getInstance();

        manager.restoreOrFetch();

        assertEquals(7, manager.sampleRate);
        assertFalse(manager.isRequesting());
        assertTrue(manager.lastSyncTime > 0);
    }

    @Test
    public void theSavedAdSwitchIsWhatTheNextStartReads() {
        // this start's manager (the shared one may hold an earlier test's app)
        AdConfigManager manager = new AdConfigManager();

        // The two calls differ only in the last argument, and a newly built manager's isAdDisabled
        // follows it: false, then true.
        manager.saveAdConfig("content", true, 2, false, true, false);
        assertFalse(new AdConfigManager().isAdDisabled());

        manager.saveAdConfig("content", true, 2, false, true, true);
        assertTrue(new AdConfigManager().isAdDisabled());
    }

    @Test
    public void aStopOperationAnswerShowsTheStopHintToWhoeverAsks() {
        AdConfig3 answer = new AdConfig3();
        answer.code = 200;
        answer.stopOperation = true;
        // A code of 200 with stopOperation set is the answer that turns the stop hint on.
        ActivityHintManager.getInstance().handleResponse(answer);

        // A one-element array lets the anonymous listener write a result the test can read.
        final boolean[] shown = new boolean[1];
        ActivityHintManager.getInstance().requestHint(new AdListener2() {
            @Override
            public void onAdShown(AdLoader loader, RevenueSnapshot callback) {
            }

            @Override
            public void onRevenueUpdate(RevenueSnapshot callback) {
            }

            @Override
            public int getPriority() {
                return 0;
            }

            @Override
            public void onResult(boolean hint) {
                shown[0] = hint;
            }
        });

        // Checked right after requestHint, with no looper run, so onResult was called during
        // requestHint.
        assertTrue(shown[0]);
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppStopOperationActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aStrategyFileIsCachedOnlyFromASuccessfulAnswer() throws Exception {
        // Port 0 lets the system pick a free port; status sits in an array so the handler's answer
        // code can change between the two fetches.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int[] status = {404};
        server.createContext("/", exchange -> {
            // "strategy" is 8 bytes in UTF-8, which is the file length checked after the 200
            // fetch.
            byte[] body = "strategy".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status[0], body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        AdStrategyCache cache = new AdStrategyCache(RuntimeEnvironment.getApplication());
        FileDownloader downloader = new FileDownloader(cache);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/table";
        String[] result = new String[2];
        DownloadCallback<String> callback = new DownloadCallback<String>() {
            @Override
            public void onSuccess(String path) {
                result[0] = path;
            }

            @Override
            public void onFail(String errorMsg) {
                result[1] = errorMsg;
            }
        };
        try {
            awaitFetch(downloader, url, callback, result);
            // On a 404, onSuccess is not called and no readable file exists for "table".
            assertNull(result[0]);
            assertNull(cache.getReadableFile("table"));

            status[0] = 200;
            awaitFetch(downloader, url, callback, result);
            // On a 200, the success path is the cache's file for "table", holding all 8 bytes.
            assertEquals(cache.getCacheFile("table").getAbsolutePath(), result[0]);
            assertEquals(8, new File(result[0]).length());
        } finally {
            // Stopping with a delay of 0 ends the server at once, even if an assertion failed.
            server.stop(0);
        }
    }

    @Test
    public void aFetchForAFileAlreadyDownloadingIsAnsweredAsFailed() {
        FileDownloader downloader = new FileDownloader(new AdStrategyCache(RuntimeEnvironment.getApplication()));
        // Marking the key as pending makes this fetch find a download already running.
        downloader.pendingKeys.add("loading");
        String[] failure = new String[1];
        downloader.fetch("loading", "http://127.0.0.1:1/loading", new DownloadCallback<String>() {
            @Override
            public void onSuccess(String path) {
            }

            @Override
            public void onFail(String errorMsg) {
                failure[0] = errorMsg;
            }
        });

        // onFail has been called before fetch returns, since the check comes straight after.
        assertNotNull(failure[0]);
    }

    private static void awaitFetch(FileDownloader downloader, String url, DownloadCallback<String> callback,
                                   String[] result) throws InterruptedException {
        // Both slots are reset so an answer left from the previous fetch is not read as this
        // one's.
        result[0] = result[1] = null;
        downloader.fetch("table", url, callback);
        // Polls at most 100 times, 50 ms apart, so it gives up after about 5 s.
        for (int i = 0; i < 100 && result[0] == null && result[1] == null; i++) {
            TimeUnit.MILLISECONDS.sleep(50);
        }
    }
}
