/*
 * Passes the text straight to StringDecoder.decode and returns that result unchanged.
 */
package unnamed;

/** Another name the code calls {@link StringDecoder} by. */
public class _StringConfuser {

    public static String decode(String text) {
        return StringDecoder.decode(text);
    }
}
