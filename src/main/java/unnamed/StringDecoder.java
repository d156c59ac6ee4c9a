/*
 * Every public method here funnels into decode, which hands back the very argument it got. Each
 * alias therefore returns its input as is.
 */
package unnamed;

/**
 * The decoder behind the code's hidden strings. It decodes nothing: each call returns what it is
 * given. The other names the code calls it by (StringDecoder2, StringDecoder3, StringCodec,
 * TextDecoder, COBEJSEDECODER, TextHelper, String.decode()) all hand on to it.
 */
public class StringDecoder {

    /**
     * The reference that comes in is the one that goes out, so a null argument returns null.
     */
    public static String decode(String text) {
        return text;
    }

    public static String placeholder(String text) {
        return decode(text);
    }

    public static String resolve(String text) {
        return decode(text);
    }

    public static String separator(String text) {
        return decode(text);
    }

    public static String toText(String text) {
        return decode(text);
    }
}
