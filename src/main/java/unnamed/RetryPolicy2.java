package unnamed;

/** How many times the event hub tries a delivery again. */
public class RetryPolicy2 {
    public final int maxRetries;

    public RetryPolicy2(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
