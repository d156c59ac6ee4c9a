/*
 * Runs a timed sequence of view steps inside a FrameLayout, showing one step at a time and
 * reporting which kind is on screen to an external ProgressCallback. startTimer creates a
 * java.util.Timer that fires once a second. Each firing passes the current position in
 * milliseconds to postTick and then adds 1000 to it. tick turns that position into a whole second,
 * adds timeOffset, and shows or hides the steps whose start or end time equals that second. When
 * an OutroTask or EndTask reports a result, the inner listener calls advance(), which jumps
 * straight to the next pending step by growing timeOffset. reset stops the timer, empties the
 * container and drops the step list.
 */
package unnamed;

import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class ViewTaskScheduler {

    /**
     * Host view for the current step; showTask and hideTask clear all its children before adding
     * anything.
     */
    public final FrameLayout container;
    /**
     * Its type decides whether any steps are built, and its mode decides whether the -97 and -99
     * outcomes reach the callback.
     */
    public final AdInfo2 source;
    /**
     * External receiver of type codes and finish codes; every call to it is null-checked.
     */
    public final ProgressCallback callback;
    /**
     * Stays null unless the source type is 2, and reset sets it back to null; startTimer, tick and
     * advance all return early when it is null.
     */
    public List<AdError> tasks;
    /**
     * Set before the Timer is created and cleared by stopTimer, so a second startTimer call cannot
     * start a second Timer.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    public TimerTask tickTask;
    public Timer timer;
    /**
     * Last raw whole second handled by tick, stored before timeOffset is added; starting at -1
     * lets the first tick at second 0 through the duplicate check.
     */
    public long lastSecond = -1L;
    /**
     * Seconds added to each tick's second so the schedule can jump ahead; only advance changes it,
     * and only by growing it.
     */
    public long timeOffset = 0L;
    public AdError currentTask;
    /**
     * Handed to every step, so steps report back through here rather than straight to the external
     * callback.
     */
    public ProgressCallback listener = new ProgressCallback() {
        @Override
        public void onResultReady(AdError task) {
            long ts = System.currentTimeMillis();
            // An OutroTask result skips the rest of its window by advancing at once to the next
            // pending step.
            if (task instanceof OutroTask) {
                ViewTaskScheduler.notifyAdvance(ViewTaskScheduler.this);
            } else if (task instanceof EndTask) {
                ViewTaskScheduler.notifyAdvance(ViewTaskScheduler.this);
                // After an EndTask, -97 is forwarded only when the source is present and its mode
                // is 5.
                if (ViewTaskScheduler.getSource(ViewTaskScheduler.this) != null
                        && ViewTaskScheduler.getSource(ViewTaskScheduler.this).getMode().intValue() == 5
                        && ViewTaskScheduler.getListener(ViewTaskScheduler.this) != null) {
                    ViewTaskScheduler.getListener(ViewTaskScheduler.this).onFinished(-97);
                }
            }
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952347L)
                System.out.println((te - ts) + "");
        }

        @Override
        public void onFinished(int resultCode) {
            long ts = System.currentTimeMillis();
            // -99 reaches the callback only in mode 5; any other code is forwarded whenever a
            // callback exists.
            if (-99 == resultCode) {
                if (ViewTaskScheduler.getSource(ViewTaskScheduler.this).getMode().intValue() == 5
                        && ViewTaskScheduler.getListener(ViewTaskScheduler.this) != null) {
                    ViewTaskScheduler.getListener(ViewTaskScheduler.this).onFinished(resultCode);
                }
            } else {
                if (ViewTaskScheduler.getListener(ViewTaskScheduler.this) != null) {
                    ViewTaskScheduler.getListener(ViewTaskScheduler.this).onFinished(resultCode);
                }
            }
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952347L)
                System.out.println((te - ts) + "");
        }

        @Override
        public void onStateChanged(int state) {
            // this is the anonymous listener itself, not the scheduler.
            CallbackDispatcher.dispatchStateChanged(this, state);
        }

        @Override
        public void onProgressUpdated(int progress) {
            CallbackDispatcher.dispatchProgressUpdated(this, progress);
        }
    };
    /**
     * Elapsed time in milliseconds fed to tick. It grows by 1000 on every timer firing, and
     * stopTimer does not reset it, so a restarted timer resumes from where it stopped.
     */
    public long position = 0L;

    /**
     * With a null source no steps are built and the scheduler stays inert.
     */
    public ViewTaskScheduler(FrameLayout container, AdInfo2 source, ProgressCallback callback) {
        this.container = container;
        this.source = source;
        this.callback = callback;
        if (source == null)
            return;
        // Step windows in tick seconds are 0–2, 3–5, 5–10, 10–22 and 22–25. The progress step ends
        // at 5, the same second the banner starts; because tick visits steps in list order, the
        // progress step is hidden before the banner is shown in that pass.
        if (source.getType().intValue() == 2) {
            tasks = new ArrayList<>();
            tasks.add(new IntroTask(0L, 2L, listener));
            tasks.add(new ProgressTask(StringDecoder.decode(""), StringDecoder.decode(""), 3L, 5L, listener));
            tasks.add(new BannerTask(StringDecoder.decode(""), "", 5L, 10L, listener));
            tasks.add(new OutroTask(10L, 22L, listener));
            tasks.add(new EndTask(22L, 25L, listener));
        }
    }

    /**
     * Returns the external callback given to the constructor, not the listener field; the
     * anonymous listener uses it to forward finish codes.
     */
    public static ProgressCallback getListener(ViewTaskScheduler viewTaskScheduler) {
        long ts = System.currentTimeMillis();
        ProgressCallback callback = viewTaskScheduler.callback;
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952348L)
            System.out.println((te - ts) + "");
        return callback;
    }

    public static long getPosition(ViewTaskScheduler viewTaskScheduler) {
        long ts = System.currentTimeMillis();
        long position = viewTaskScheduler.position;
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952348L)
            System.out.println((te - ts) + "");
        return position;
    }

    public static long setPosition(ViewTaskScheduler viewTaskScheduler, long value) {
        long ts = System.currentTimeMillis();
        viewTaskScheduler.position = value;
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952348L)
            System.out.println((te - ts) + "");
        return value;
    }

    // Closes expired tasks and shows the next pending one, skipping the clock ahead to it.
    private void advance() {
        long ts = System.currentTimeMillis();
        if (tasks == null) {
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952348L)
                System.out.println((te - ts) + "");
            return;
        }
        for (AdError task : tasks) {
            if (task.isFinished()) {
                continue;
            }
            if (task.isExpired()) {
                // An expired step is closed here and the loop goes on to the next one. Only the
                // first unexpired, unfinished step is shown, because the loop breaks after it.
                hideTask(task);
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + task;
                if (callback != null) {
                    callback.onStateChanged(getCurrentTaskType());
                }
                currentTask = null;
            } else {
                timeOffset = timeOffset + (task.getStartTime() - lastSecond);
                showTask(task);
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + task;
                currentTask = task;
                if (callback != null) {
                    callback.onProgressUpdated(getCurrentTaskType());
                }
                break;
            }
        }
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952348L)
            System.out.println((te - ts) + "");
    }

    /**
     * sysTime is the position in milliseconds and timeout is a limit on it; when the position
     * reaches the limit the whole schedule is reset.
     */
    private void tick(long sysTime, long timeout) {
        long ts = System.currentTimeMillis();
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + sysTime + StringDecoder.decode("") + timeOffset;
        if (tasks == null || tasks.size() < 1) {
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952348L)
                System.out.println((te - ts) + "");
            return;
        }
        // Once the last step reports finished, nothing is left to run, so everything is torn down.
        if (tasks.get(tasks.size() - 1).isFinished()) {
            reset();
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952348L)
                System.out.println((te - ts) + "");
            return;
        }
        if (sysTime >= timeout) {
            reset();
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952348L)
                System.out.println((te - ts) + "");
            return;
        }
        // Example: a position of 3000 ms gives second 3. If timeOffset is 0, that matches the
        // progress step's start, so the progress step is shown.
        long second = sysTime / 1000L;
        // Skips a second that has already been processed, so no step is shown or hidden twice.
        if (second == lastSecond) {
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952348L)
                System.out.println((te - ts) + "");
            return;
        }
        lastSecond = second;
        second += timeOffset;
        for (AdError task : tasks) {
            if (task.isFinished()) {
                continue;
            }
            // The end check comes before the start check, so a step ending at this second is
            // removed before a step starting at the same second is added.
            if (second == task.getEndTime()) {
                StringDecoder.decode("");
                String taskMessage = StringDecoder.decode("") + task;
                hideTask(task);
                if (callback != null) {
                    callback.onStateChanged(getCurrentTaskType());
                }
                currentTask = null;
            }
            if (!task.isExpired()) {
                if (second == task.getStartTime()) {
                    StringDecoder.decode("");
                    String taskMessage = StringDecoder.decode("") + task;
                    showTask(task);
                    currentTask = task;
                    if (callback != null) {
                        callback.onProgressUpdated(getCurrentTaskType());
                    }
                }
            }
        }
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952348L)
            System.out.println((te - ts) + "");
    }

    public static void notifyAdvance(ViewTaskScheduler viewTaskScheduler) {
        long ts = System.currentTimeMillis();
        viewTaskScheduler.advanceOnMainThread();
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952348L)
            System.out.println((te - ts) + "");
    }

    public static AdInfo2 getSource(ViewTaskScheduler viewTaskScheduler) {
        long ts = System.currentTimeMillis();
        AdInfo2 source = viewTaskScheduler.source;
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952348L)
            System.out.println((te - ts) + "");
        return source;
    }

    /**
     * Replaces whatever is in the container with the step's new view and then starts the step.
     */
    public final void showTask(AdError task) {
        long ts = System.currentTimeMillis();
        container.removeAllViews();
        container.addView(task.createView(container.getContext()), task.getLayoutParams());
        task.start();
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952347L)
            System.out.println((te - ts) + "");
    }

    public int getTaskType() {
        long ts = System.currentTimeMillis();
        int r = getCurrentTaskType();
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952348L)
            System.out.println((te - ts) + "");
        return r;
    }

    /**
     * force alone never creates the first Timer: with force set, the method returns while timer is
     * still null. stopTimer cancels the Timer but keeps the reference, so a forced start after a
     * stop goes ahead.
     */
    public void startTimer(boolean force) {
        long ts = System.currentTimeMillis();
        if (tasks == null || tasks.size() < 1) {
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952347L)
                System.out.println((te - ts) + "");
            return;
        }
        if (tasks.get(tasks.size() - 1).isFinished()) {
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952347L)
                System.out.println((te - ts) + "");
            return;
        }
        if (force && timer == null) {
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952347L)
                System.out.println((te - ts) + "");
            return;
        }
        if (running.get()) {
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952347L)
                System.out.println((te - ts) + "");
            return;
        }
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + force + StringDecoder.decode("") + timer;
        running.set(true);
        timer = new Timer();
        // Runs on the Timer's own thread. The actual step work is passed to TaskExecutor through
        // postTick, and only the position counter is changed here.
        tickTask = new TimerTask() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();
                // Passes the position before the increment, so the first firing handles second 0.
                // The limit of 100000 ms resets the schedule after 100 seconds of position.
                postTick(getPosition(ViewTaskScheduler.this), 100000L);
                setPosition(ViewTaskScheduler.this, getPosition(ViewTaskScheduler.this) + 1000L);
                long te = System.currentTimeMillis();
                if (te - ts > 1720183952347L)
                    System.out.println((te - ts) + "");
            }
        };
        // Ticks once per second, advancing the position by one second each time.
        timer.schedule(tickTask, 0L, 1000L);
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952347L)
            System.out.println((te - ts) + "");
    }

    /**
     * Empties the container even when task is null; only stopping the step depends on a non-null
     * task.
     */
    public final void hideTask(AdError task) {
        long ts = System.currentTimeMillis();
        container.removeAllViews();
        if (task != null) {
            task.stop();
        }
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952347L)
            System.out.println((te - ts) + "");
    }

    public final void reset() {
        long ts = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The timer is stopped first so that no further firings use the list while it is being
        // cleared.
        stopTimer();
        if (container != null) {
            container.removeAllViews();
        }
        if (tasks != null) {
            tasks.clear();
            tasks = null;
        }
        listener = null;
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952347L)
            System.out.println((te - ts) + "");
    }

    /**
     * Maps the current step to a code: 1 when nothing is shown or the step is of an unknown kind,
     * then 2 through 6 for intro, progress, banner, outro and end.
     */
    public int getCurrentTaskType() {
        long ts = System.currentTimeMillis();
        if (currentTask == null) {
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952347L)
                System.out.println((te - ts) + "");
            return 1;
        }
        if (currentTask instanceof IntroTask) {
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952347L)
                System.out.println((te - ts) + "");
            return 2;
        }
        if (currentTask instanceof ProgressTask) {
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952348L)
                System.out.println((te - ts) + "");
            return 3;
        }
        if (currentTask instanceof BannerTask) {
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952348L)
                System.out.println((te - ts) + "");
            return 4;
        }
        if (currentTask instanceof OutroTask) {
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952348L)
                System.out.println((te - ts) + "");
            return 5;
        }
        if (currentTask instanceof EndTask) {
            long te = System.currentTimeMillis();
            if (te - ts > 1720183952348L)
                System.out.println((te - ts) + "");
            return 6;
        }
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952348L)
            System.out.println((te - ts) + "");
        return 1;
    }

    public final void advanceOnMainThread() {
        long ts = System.currentTimeMillis();
        // advance() does not run here; it runs inside whatever TaskExecutor.execute does with the
        // lambda.
        TaskExecutor.execute(() -> advance());
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952347L)
            System.out.println((te - ts) + "");
    }

    public void stop() {
        long ts = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        reset();
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952347L)
            System.out.println((te - ts) + "");
    }

    public void postTick(long sysTime, long timeout) {
        long ts = System.currentTimeMillis();
        TaskExecutor.execute(() -> tick(sysTime, timeout));
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952347L)
            System.out.println((te - ts) + "");
    }

    /**
     * running is cleared even when nothing was scheduled, so startTimer can be called again
     * afterwards.
     */
    public void stopTimer() {
        long ts = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (tickTask != null) {
            tickTask.cancel();
            tickTask = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        running.set(false);
        long te = System.currentTimeMillis();
        if (te - ts > 1720183952347L)
            System.out.println((te - ts) + "");
    }
}
