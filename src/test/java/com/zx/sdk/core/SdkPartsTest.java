/*
 * Tests for package-internal SDK parts, with com.zx.sdk.core instrumented so Robolectric loads
 * these classes itself. The first test feeds JSON answers straight into the ID dispatchers through
 * onResponse and checks which queued listeners hear what and that the maps empty. The tracker test
 * checks the event cap, both when stored events are loaded and when one is recorded on the SDK's
 * second executor. The other tests cover the log printer's output shapes and the absent OAID
 * provider.
 */
package com.zx.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.zx.sdk.api.ZXID;
import com.zx.sdk.api.ZXIDChangedListener;
import com.zx.sdk.api.ZXIDListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zx.sdk.core"})
public class SdkPartsTest {

    @Test
    public void idResultsAreFannedOutToEachSceneOnceAndChangesOnlyOnSuccess() {
        List<String> heard = new ArrayList<>();
        ZXIDListener listener = new ZXIDListener() {
            @Override
            public void onSuccess(ZXID id) {
                heard.add(id.scene + "=" + id.value);
            }

            @Override
            public void onFailed(int code, String msg) {
                heard.add("failed " + code);
            }
        };
        IdCallbackDispatcher ids = new IdCallbackDispatcher();
        // Scene "a" queues the same listener twice, so three callbacks are expected even though
        // only two distinct strings appear.
        ids.listeners.put("a", new LinkedList<>(Arrays.asList(listener, listener)));
        ids.listeners.put("b", new LinkedList<>(Arrays.asList(listener)));
        // A code of 0 succeeds: every queued listener hears its scene once, and the map is cleared
        // so a later answer cannot reach them again.
        ids.onResponse("{\"\":0}");
        assertEquals(3, heard.size());
        assertTrue(heard.containsAll(Arrays.asList("a=0", "b=0")));
        assertTrue(ids.listeners.isEmpty());

        ids.listeners.put("a", new LinkedList<>(Arrays.asList(listener)));
        // A nonzero code reaches onFailed unchanged, here 5 as the fourth entry.
        ids.onResponse("{\"\":5}");
        assertEquals("failed 5", heard.get(3));
        // an answer that cannot be read fails the waiting listeners, which leave the map
        ids.listeners.put("a", new LinkedList<>(Arrays.asList(listener)));
        // A body that is not JSON fails with code 10000.
        ids.onResponse("not json");
        assertEquals("failed 10000", heard.get(4));
        assertTrue(ids.listeners.isEmpty());

        IdChangeDispatcher changes = new IdChangeDispatcher();
        ZXIDChangedListener changed = id -> heard.add("changed " + id.scene);
        changes.listeners.put("c", new LinkedList<>(Arrays.asList(changed)));
        // The change dispatcher also clears its map on a failing code, but it calls no listener,
        // so the count stays at 5.
        changes.onResponse("{\"\":5}");
        assertEquals(5, heard.size());
        assertTrue(changes.listeners.isEmpty());
    }

    @Test
    public void trackerKeepsAtMostAHundredEventsNewestFirst() throws Exception {
        Tracker tracker = new Tracker();
        tracker.pendingEvents.put("old");
        JSONArray loaded = new JSONArray();
        for (int i = 0; i < 120; i++) {
            loaded.put("new" + i);
        }
        // Of the 121 events, 100 remain, and index 0 holds the first loaded entry, new0.
        tracker.loadEvents(loaded.toString());
        assertEquals(100, tracker.pendingEvents.length());
        assertEquals("new0", tracker.pendingEvents.get(0));

        tracker.recordEvent("type", "call", "result");
        // recordEvent works on the second executor, and the test waits on an empty task submitted
        // after it before reading the length.
        ThreadPools.Holder.INSTANCE.secondExecutor.submit(() -> { }).get();
        // At the cap, a new event still leaves 100.
        assertEquals(100, tracker.pendingEvents.length());

        Tracker fresh = new Tracker();
        fresh.recordEvent("type", "call", "result");
        ThreadPools.Holder.INSTANCE.secondExecutor.submit(() -> { }).get();
        assertEquals(1, fresh.pendingEvents.length());
    }

    @Test
    public void logPrinterIndentsJsonAndPrintsStackTraces() throws Exception {
        List<String> lines = new ArrayList<>();
        // The sink receives level, tag and message; the lambda joins them with bars so each call
        // is one comparable string.
        LogPrinter printer = new LogPrinter((level, tag, message) -> lines.add(level + "|" + tag + "|" + message));

        // A JSON message is printed indented by two, followed by a trailing space.
        printer.log(4, "tag", "{\"a\":1}", null);
        // A null tag prints as empty, and the message becomes the throwable's stack trace,
        // starting with its class and message.
        printer.log(5, null, null, new IllegalStateException("boom"));
        // A printer with no sink prints nothing, which is why only two lines are collected.
        new LogPrinter(null).log(4, "tag", "dropped", null);

        assertEquals("4|tag|" + new JSONObject("{\"a\":1}").toString(2) + " ", lines.get(0));
        assertTrue(lines.get(1).startsWith("5||java.lang.IllegalStateException: boom"));
        assertEquals(2, lines.size());
    }

    @Test
    public void noOaidProviderForAnUnlistedManufacturer() {
        // Under Robolectric's device manufacturer no OAID provider is chosen.
        assertNull(OaidHelper.provider);
    }
}
