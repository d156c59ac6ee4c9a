/*
 * Formats a time in milliseconds through DateFormatUtil.formatMillis. A null pattern is first
 * replaced by the result of StringDecoder.decode.
 */
package unnamed;

/** A time in ms as text; a null pattern takes the SDK's default one. */
public class TimeFormatter {

    public static String format(long time, String pattern) {
        return DateFormatUtil.formatMillis(time, pattern == null ? StringDecoder.decode("") : pattern);
    }
}
