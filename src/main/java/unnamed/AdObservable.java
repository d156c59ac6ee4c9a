/*
 * Marks itself changed before each notify, because Observable sends nothing to its observers
 * unless changed is set.
 */
package unnamed;

import java.util.Observable;

/** A chain's events to its dispatchers: each one sent reaches every observer. */
public class AdObservable extends Observable {

    @Override
    public void notifyObservers(Object event) {
        setChanged();
        super.notifyObservers(event);
    }
}
