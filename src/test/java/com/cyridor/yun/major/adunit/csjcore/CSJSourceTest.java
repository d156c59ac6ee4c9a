/*
 * Tests CSJSource through AdSourceInit.init. The test expects one init result: true when the app
 * id is "app", and false when it is null, in which case the source stays not ready.
 */
package com.cyridor.yun.major.adunit.csjcore;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AdSourceInit;

@RunWith(RobolectricTestRunner.class)
public class CSJSourceTest {

    @Test
    public void registeredSourceStartsTheCsjSdkThenIsReady() {
        assertEquals(List.of(true), AdSourceInit.init(new CSJSource(), "app"));
    }

    @Test
    public void withoutAppIdTheSdkFailsAndTheSourceIsNotReady() {
        assertEquals(List.of(false), AdSourceInit.init(new CSJSource(), null));
    }
}
