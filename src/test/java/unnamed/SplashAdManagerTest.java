/*
 * Checks SplashAdManager's transition flow once the slot has a fake config with one ad item.
 * Within 1 s of looper time, showSplashAd shows a loading dialog and readies the ad handler. By 3
 * s, the dismiss callback has run and the dialog has been dropped.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyridor.yun.component.beans.VideoAdTransitionBean;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAdManagerTest {

    @Test
    public void transitionShowsTheVideoAdAfterTwoSecondsAndClosesWithIt() {
        FakeNetworkLoader.register();
        // The config is saved under the same slot id that the bean sets below.
        FakeNetworkLoader.saveConfig("transition-slot", FakeNetworkLoader.item("ad", 1, 10));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoAdTransitionBean bean = new VideoAdTransitionBean();
        bean.setAdId("transition-slot");
        // A one-element array lets the lambda flip the flag, since Java lambdas only capture
        // effectively final locals.
        boolean[] dismissed = {false};
        SplashAdManager manager = SplashAdManager.getInstance();

        manager.showSplashAd(activity, bean, () -> dismissed[0] = true);
        // Robolectric's paused main looper runs only what falls due within this 1 s. So the dialog
        // is still up and dismiss has not run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(manager.loadingDialog.isShowing());
        assertTrue(manager.adHandler.isReady());
        assertFalse(dismissed[0]);

        // Two more seconds, 3 s in all, let the delayed steps run: dismiss fires and the manager
        // sets its dialog to null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(dismissed[0]);
        assertNull(manager.loadingDialog);
    }
}
