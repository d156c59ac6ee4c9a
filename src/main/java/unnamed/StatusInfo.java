/*
 * An immutable pair of a result code and its message, both fixed when the object is built.
 */
package unnamed;

/** The outcome of an authorisation: 0 for success, else an error code; with its message. */
public class StatusInfo {

    public final int code;
    public final String message;

    public StatusInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
