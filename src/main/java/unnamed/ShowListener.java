/*
 * A single no-argument callback method, onShow.
 */
package unnamed;

public interface ShowListener {
    void onShow();
}
