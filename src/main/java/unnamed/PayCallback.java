/*
 * An implementer receives either onComplete, or onError with a numeric code and a message.
 */
package unnamed;

/** Alipay's outcome (IAliSdkService.pay): paid, or an error code and message. */
public interface PayCallback {
    void onError(int code, String message);

    void onComplete();
}
