/*
 * Checks that ActivityUtils2.isForeground is true while an activity is started and false once that
 * activity is stopped.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleHelperTest {

    @Test
    public void theAppIsInFrontWhileOneOfItsPagesIsStarted() {
        SPUtils.getInstance().clear(); // utilcode keeps one preferences object across tests
        // setup drives the activity through create, start and resume.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ActivityUtils2.isForeground());

        // Stopping the only started page leaves no page in front, so the app is counted as in the
        // background.
        controller.pause().stop();
        assertFalse(ActivityUtils2.isForeground());
    }
}
