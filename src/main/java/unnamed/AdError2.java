/*
 * An immutable code and message pair; the getters return the public final fields unchanged.
 */
package unnamed;

/** An ad error as the reward listener receives it. */
public class AdError2 {
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return message;
    }
}
