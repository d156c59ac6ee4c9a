/*
 * Checks that the meteor source the app registers can be looked up through AdSourceFactory by its
 * own source type. The test then initialises it with an AdConfig4, and expects it to be ready with
 * one successful init result.
 */
package com.cyridor.yun.major.adunit.meteorcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig4;
import unnamed.AdSlot3;
import unnamed.AdSourceFactory;

@RunWith(RobolectricTestRunner.class)
public class MeteorSourceTest {

    @Test
    public void registeredSourceLoadsTheHouseSdkThenIsReady() {
        // the plug-in as the app registers it
        AdSlot3 found = AdSourceFactory.create(new meteorSource().getSourceType());
        List<Boolean> results = new ArrayList<>();

        // The assertions follow with no looper idle, so the test expects init to call its callback
        // once, with true, before init returns.
        found.init(RuntimeEnvironment.getApplication(), new AdConfig4("config", null), (success, msg) -> results.add(success));

        assertTrue(found.isReady());
        assertEquals(1, results.size());
        assertTrue(results.get(0));
    }
}
