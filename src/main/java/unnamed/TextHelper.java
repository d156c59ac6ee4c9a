/*
 * Seven static entry points that all end in StringDecoder.decode. For any given text, each of them
 * returns exactly what that method returns.
 */
package unnamed;

/** Another name the code calls {@link StringDecoder} by, under several method names. */
public class TextHelper {

    public static String decode(String text) {
        return StringDecoder.decode(text);
    }

    /**
     * This goes through the local decode, so every name in this class shares one path.
     */
    public static String getText(String text) {
        return decode(text);
    }

    public static String log(String text) {
        return decode(text);
    }

    public static String orEmpty(String text) {
        return decode(text);
    }

    public static String text(String text) {
        return decode(text);
    }

    public static String toText(String text) {
        return decode(text);
    }

    public static String wrap(String text) {
        return decode(text);
    }
}
