package com.cyridor.yun.major.adunit.kscore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig4;
import unnamed.AdSlot3;
import unnamed.AdSourceFactory;

@RunWith(RobolectricTestRunner.class)
public class KSSourceTest {

    private List<Boolean> init(String appId) {
        KSSource registered = new KSSource();
        AdSourceFactory.register(registered, (context, s, item, listener, container, positionId) -> null);
        AdSlot3 source = AdSourceFactory.create(registered.getSourceType());
        List<Boolean> results = new ArrayList<>();
        source.init(RuntimeEnvironment.getApplication(), new AdConfig4(appId, null), (success, msg) -> results.add(success));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(source.isReady(), results.equals(List.of(true)));
        return results;
    }

    @Test
    public void registeredSourceStartsTheKuaishouSdkThenIsReady() {
        assertEquals(List.of(true), init("app"));
    }

    @Test
    public void withoutAppIdTheSdkFailsAndTheSourceIsNotReady() {
        assertEquals(List.of(false), init(null));
    }
}
