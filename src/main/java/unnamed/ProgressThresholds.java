package unnamed;

/** How a house-ad video's stalls are told from its progress samples (ms of wall-clock time less ms played). */
public class ProgressThresholds {
    /** The span of samples compared. */
    public static final long MIN_SPAN = 3000L;
    /** Behind by this much: a stall is counted. */
    public static final long STALL_THRESHOLD = 1000L;
    /** Behind by this much: playback is given up. */
    public static final long CANCEL_THRESHOLD = 10000L;
}
