/*
 * Contract for a callback that processes Item2 elements through a list iterator.
 */
package unnamed;

import java.util.ListIterator;

public interface ItemListProcessor {
    
    void processItems(ListIterator<Item2> items);
    
}
