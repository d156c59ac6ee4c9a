package unnamed;

/** A waterfall dispatcher's request timer: what it does when a round starts, is exhausted, times out or ends. */
public interface AdConfigListener {
    /** A round starts: refresh once. */
    void start();

    /** Every source failed. */
    void stop();

    /** Whether the sources may load now. */
    boolean tryLoad();

    /** What runs when the round's time is up. */
    Runnable createLoadTask();

    /** The round ended before its time. */
    void cancel();
}
