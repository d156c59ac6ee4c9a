/*
 * Tests GDTSource through AdSourceInit.init. The test expects one result: true for the app id
 * "app", and false for a null id, in which case the SDK does not start and the source is not
 * ready.
 */
package com.cyridor.yun.major.adunit.gdtcore;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AdSourceInit;

@RunWith(RobolectricTestRunner.class)
public class GDTSourceTest {

    @Test
    public void registeredSourceStartsTheGdtSdkThenIsReady() {
        assertEquals(List.of(true), AdSourceInit.init(new GDTSource(), "app"));
    }

    @Test
    public void withoutAppIdTheSdkFailsAndTheSourceIsNotReady() {
        assertEquals(List.of(false), AdSourceInit.init(new GDTSource(), null));
    }
}
