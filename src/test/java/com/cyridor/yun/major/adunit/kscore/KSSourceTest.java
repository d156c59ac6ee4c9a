/*
 * Tests KSSource through AdSourceInit.init. Given the app id "app", the test expects one result,
 * true. A null app id is expected to give one false result and a source that is not ready.
 */
package com.cyridor.yun.major.adunit.kscore;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AdSourceInit;

@RunWith(RobolectricTestRunner.class)
public class KSSourceTest {

    @Test
    public void registeredSourceStartsTheKuaishouSdkThenIsReady() {
        assertEquals(List.of(true), AdSourceInit.init(new KSSource(), "app"));
    }

    @Test
    public void withoutAppIdTheSdkFailsAndTheSourceIsNotReady() {
        assertEquals(List.of(false), AdSourceInit.init(new KSSource(), null));
    }
}
