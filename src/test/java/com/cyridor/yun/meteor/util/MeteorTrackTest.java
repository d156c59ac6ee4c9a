package com.cyridor.yun.meteor.util;

import static org.junit.Assert.assertEquals;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdParams;
import unnamed.AppInfo;
import unnamed.EventTracker2;
import unnamed.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class MeteorTrackTest {

    @After
    public void tearDown() {
        ServiceLocator.SERVICES.clear();
    }

    @Test
    public void adEventJsonIsHandedToTheTrackerWithTheSdkVersion() throws Exception {
        AppInfo.setAgreed(false);
        // the host's ad service: SDK version code 7
        ServiceLocator.SERVICES.put(IModuleSceneAdService.class.getCanonicalName(),
                (IModuleSceneAdService) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{IModuleSceneAdService.class},
                        (proxy, method, args) -> method.getReturnType() == int.class ? 7
                                : method.getReturnType() == boolean.class ? false : null));
        EventTracker2 tracker = EventTracker2.getInstance();
        int before = tracker.pendingEvents == null ? 0 : tracker.pendingEvents.size();

        // the report names are hidden "" strings, which are never sent: a named builder takes their path
        MeteorTrack.addCommonParams(MeteorTrack.createBuilder("meteor_show"), new AdParams()).send();

        // privacy not yet accepted: the tracker keeps the event; every key is the hidden "", so the last value stands
        assertEquals(before + 1, tracker.pendingEvents.size());
        EventTracker2.EventRecord record = tracker.pendingEvents.get(before);
        assertEquals("meteor_show", record.eventName);
        assertEquals(7, record.properties.getInt(""));
    }
}
