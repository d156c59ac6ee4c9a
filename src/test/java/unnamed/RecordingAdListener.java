/*
 * Maps each AdListener callback to a fixed name and appends it to the caller's list, but only when
 * the test named it at construction. That way an expected sequence lists just the events a test
 * cares about. Callbacks not named are dropped, and onAdFailed keeps only "failed", not its
 * message.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** Adds to a test's list the callbacks it asks for, by name: "loaded", "failed", "shown", "video start", "video end", "reward", "skipped", "tick", "closed". */
final class RecordingAdListener implements AdListener {
    private final List<String> events;
    private final List<String> recorded;

    RecordingAdListener(List<String> events, String... recorded) {
        this.events = events;
        this.recorded = Arrays.asList(recorded);
    }

    /**
     * A name is appended every time its callback fires, so a callback that repeats appears more
     * than once.
     */
    private void record(String event) {
        if (recorded.contains(event)) {
            events.add(event);
        }
    }

    @Override
    public void onAdLoaded() {
        record("loaded");
    }

    @Override
    public void onAdFailed(String msg) {
        record("failed");
    }

    @Override
    public void onAdShown() {
        record("shown");
    }

    @Override
    public void onVideoStart() {
        record("video start");
    }

    @Override
    public void onAdReward() {
        record("reward");
    }

    @Override
    public void onVideoEnd() {
        record("video end");
    }

    @Override
    public void onSkippedVideo() {
        record("skipped");
    }

    @Override
    public void onAdTick() {
        record("tick");
    }

    @Override
    public void onAdClosed() {
        record("closed");
    }
}
