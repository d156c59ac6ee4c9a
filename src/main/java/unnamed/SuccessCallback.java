package unnamed;

/**
 * Callback notified when an operation succeeds.
 */
public interface SuccessCallback {
    void onSuccess();
}
