/*
 * Callback interface with one no-argument method, onClose.
 */
package unnamed;

public interface CloseListener {

    public abstract void onClose();
}
