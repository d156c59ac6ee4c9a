package unnamed;

/**
 * Callback interface reporting completion or an error code with a message
 */
public interface Callback2 {
    /**
     * Called when operation completes successfully
     */
    void onComplete();

    /**
     * Called when operation fails
     *
     * @param errCode Error code
     * @param msg     Error message
     */
    void onError(int errCode, String msg);

}
