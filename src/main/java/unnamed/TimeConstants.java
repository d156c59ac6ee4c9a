package unnamed;

/**
 * A shared sentinel timestamp that marks a time as not set.
 */
public final class TimeConstants {
    // The time the code writes as -9223372036854775807L: not set.
    public static final Timestamp UNSET_TIME = new Timestamp(-9223372036854775807L);
}
