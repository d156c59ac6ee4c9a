/*
 * Drives a ViewTaskScheduler through a type-2 ad by posting one tick per second of play. The tests
 * check which overlay views are attached to a shared FrameLayout and which task type is current at
 * each point. The first test checks an overlay appearing and disappearing on the timeline. The
 * second checks that clicking an overlay switches the scheduler to another task, which then runs
 * on its own timing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The card animation of a type-2 ad: opening 0-2 s, progress 3-5, banner 5-10, closing 10-22, last 22-25.
@RunWith(RobolectricTestRunner.class)
public class ViewTaskSchedulerTest {
    /**
     * Both tests read overlay views from this container, so child counts show which overlay the
     * scheduler has attached.
     */
    private final FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());

    private ViewTaskScheduler cardAnimation() {
        AdInfo2 ad = new AdInfo2();
        ad.setType(2);
        return new ViewTaskScheduler(container, ad, null);
    }

    /**
     * Posts one tick per whole second, and both bounds are inclusive, so tick(s, 0, 12) posts
     * thirteen ticks at 0, 1000, … 12000 ms.
     */
    private static void tick(ViewTaskScheduler scheduler, int fromSecond, int toSecond) {
        for (int second = fromSecond; second <= toSecond; second++) {
            scheduler.postTick(second * 1000L, 100000L);
        }
    }

    @Test
    public void anOverlayIsShownAtItsStartSecondAndHiddenAtItsEndSecond() {
        ViewTaskScheduler scheduler = cardAnimation();
        tick(scheduler, 0, 0);
        assertEquals(1, container.getChildCount());
        assertEquals(2, scheduler.getCurrentTaskType());

        tick(scheduler, 1, 2);
        assertEquals(0, container.getChildCount());
        assertEquals(1, scheduler.getCurrentTaskType());
    }

    @Test
    public void aClickOnTheClosingOverlayShowsTheLastOneForItsOwnThreeSeconds() {
        ViewTaskScheduler scheduler = cardAnimation();
        tick(scheduler, 0, 12);
        // At second 12 the only child is the closing overlay, so this click goes to it.
        container.getChildAt(0).performClick();
        assertEquals(6, scheduler.getCurrentTaskType());

        // The click came at second 12, so a three-second overlay has ended by the tick at second
        // 15 and the container is empty.
        tick(scheduler, 13, 15);
        assertEquals(0, container.getChildCount());
    }
}
