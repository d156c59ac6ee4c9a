/*
 * An immutable pair of a network's error code and message, set once in the constructor and only
 * read afterwards.
 */
package unnamed;

/** An ad error: the network's code and message. */
public class AdError3 {
    private final int code;
    private final String message;

    public AdError3(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
