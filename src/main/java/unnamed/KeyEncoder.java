/*
 * Returns values unchanged, so null stays null and text is stored as given.
 */
package unnamed;

/**
 * Encodes a value before it is stored. Like StringDecoder it returns its argument: the reading side
 * parses the stored text as it is.
 */
public class KeyEncoder {

    public static String encode(String value) {
        return value;
    }
}
