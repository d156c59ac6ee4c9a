/*
 * A fluent builder that writes video figures into one Bundle, with each setter returning the
 * builder so calls can be chained. Times and positions go in as longs, and counts, states and
 * types as ints. Every key comes from StringDecoder.decode.
 */
package unnamed;

import android.os.Bundle;

/** The tracking figures of a house-ad video page's event, as a Bundle. */
public class TrackingBuilder {
    /**
     * Created once per builder. build returns this same bundle, not a copy, so setters called
     * afterwards still change a bundle that has already been handed out.
     */
    private final Bundle bundle = new Bundle();

    public TrackingBuilder setWatched(long watchedMillis) {
        bundle.putLong(StringDecoder.decode(""), watchedMillis);
        return this;
    }

    public TrackingBuilder setStallCount(int stallCount) {
        bundle.putInt(StringDecoder.decode(""), stallCount);
        return this;
    }

    public TrackingBuilder setRewardState(int rewardState) {
        bundle.putInt(StringDecoder.decode(""), rewardState);
        return this;
    }

    public TrackingBuilder setAction(int action) {
        bundle.putInt(StringDecoder.decode(""), action);
        return this;
    }

    public TrackingBuilder setDuration(long duration) {
        bundle.putLong(StringDecoder.decode(""), duration);
        return this;
    }

    public TrackingBuilder setPosition(long position) {
        bundle.putLong(StringDecoder.decode(""), position);
        return this;
    }

    public TrackingBuilder setCurrentTaskType(int taskType) {
        bundle.putInt(StringDecoder.decode(""), taskType);
        return this;
    }

    public TrackingBuilder setTaskType(int taskType) {
        bundle.putInt(StringDecoder.decode(""), taskType);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
