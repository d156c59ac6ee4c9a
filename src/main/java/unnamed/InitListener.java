/*
 * Receives one init result: a success flag and a message.
 */
package unnamed;

public interface InitListener {
    void onResult(boolean success, String msg);
}
