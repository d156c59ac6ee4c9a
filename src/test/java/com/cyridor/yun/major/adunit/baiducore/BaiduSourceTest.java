/*
 * Tests BaiduSource through AdSourceInit.init. With the app id "app" the test expects a single
 * true result, and with a null app id a single false, so the source is ready only when its SDK
 * starts.
 */
package com.cyridor.yun.major.adunit.baiducore;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AdSourceInit;

@RunWith(RobolectricTestRunner.class)
public class BaiduSourceTest {

    @Test
    public void registeredSourceStartsTheBaiduSdkThenIsReady() {
        assertEquals(List.of(true), AdSourceInit.init(new BaiduSource(), "app"));
    }

    @Test
    public void withoutAppIdTheSdkFailsAndTheSourceIsNotReady() {
        assertEquals(List.of(false), AdSourceInit.init(new BaiduSource(), null));
    }
}
