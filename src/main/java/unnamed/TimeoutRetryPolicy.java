/*
 * Passes the timeout, retry count and backoff multiplier straight to Volley's DefaultRetryPolicy.
 * For example, with 2500 ms and a multiplier of 1, the first retry waits 5000 ms.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** A request's own timeout (the preset strategy's), in place of the default policy. */
public class TimeoutRetryPolicy extends DefaultRetryPolicy {

    public TimeoutRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}
