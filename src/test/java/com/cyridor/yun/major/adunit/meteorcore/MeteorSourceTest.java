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
        meteorSource source = new meteorSource();
        AdSourceFactory.register(source, (context, s, item, listener, container, positionId) -> null);
        AdSlot3 found = AdSourceFactory.create(source.getSourceType());
        List<Boolean> results = new ArrayList<>();

        found.init(RuntimeEnvironment.getApplication(), new AdConfig4("config", null), (success, msg) -> results.add(success));

        assertTrue(found.isReady());
        assertEquals(1, results.size());
        assertTrue(results.get(0));
    }
}
