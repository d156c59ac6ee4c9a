/*
 * bind hands the callback straight to the inherited setFinishListener, and that listener is how
 * the page learns the test has ended.
 */
package com.calvevan.major.business.fake;

import com.xm.wifi.speedtest.speedinit.SpeedInitViewModel;

import unnamed.SpeedTestCallback;

/** The fake speed-test page's model: the tool module's speed test, telling the bound page when it ends. */
public class FakeSpeedTestModel extends SpeedInitViewModel {
    public void bind(SpeedTestCallback callback) {
        setFinishListener(callback);
    }
}
