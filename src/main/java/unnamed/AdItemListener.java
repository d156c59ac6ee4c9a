/*
 * Generic one-method callback that receives a single item of type T.
 */
package unnamed;

public interface AdItemListener<T> {
    void onItem(T item);
}
