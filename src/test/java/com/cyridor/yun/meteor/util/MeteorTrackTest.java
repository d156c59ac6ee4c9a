package com.cyridor.yun.meteor.util;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdParams;
import unnamed.AppInfo;
import unnamed.EventTracker2;

@RunWith(RobolectricTestRunner.class)
public class MeteorTrackTest {

    @Test
    public void adEventJsonIsHandedToTheTrackerWithTheSdkVersion() throws Exception {
        AppInfo.setAgreed(false);
        EventTracker2 tracker = EventTracker2.getInstance();
        int before = tracker.pendingEvents == null ? 0 : tracker.pendingEvents.size();

        // the report names are hidden "" strings, which are never sent: a named builder takes their path
        MeteorTrack.addCommonParams(MeteorTrack.createBuilder("meteor_show"), new AdParams()).send();

        // privacy not yet accepted: the tracker keeps the event; every key is the hidden "", so the last value stands
        assertEquals(before + 1, tracker.pendingEvents.size());
        EventTracker2.EventRecord record = tracker.pendingEvents.get(before);
        assertEquals("meteor_show", record.eventName);
        // the SDK version the app's own ad service gives
        assertEquals(AppUtils.getAppVersionCode(), record.properties.getInt(""));
    }

    @Test
    public void fullInfoReportWithoutAdParamsDoesNotThrow() {
        MeteorTrack.reportFullInfo(null, 1000L, 3000L, 0);
    }
}
