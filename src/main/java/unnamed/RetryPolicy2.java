/*
 * Immutable carrier of one int code, fixed at construction.
 */
package unnamed;

/** An account event posted on the app's event bus (AnalyticsHub), with its code. */
public class RetryPolicy2 {

    public final int code;

    public RetryPolicy2(int code) {
        this.code = code;
    }
}
