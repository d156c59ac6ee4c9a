/*
 * The two-way outcome of a payment call: either an error with a code and message, or completion.
 */
package unnamed;

/** WeChat Pay's outcome (IWeChatService.pay): paid, or an error code and message. */
public interface WeChatPayCallback {
    void onError(int code, String message);

    void onComplete();
}
