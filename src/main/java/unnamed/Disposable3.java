/*
 * Declares a single dispose() operation through which implementers release what they hold.
 */
package unnamed;

public interface Disposable3 {
    void dispose();
}
