/*
 * Base list iterator that rejects add and set with UnsupportedOperationException; Guava's
 * UnmodifiableIterator also refuses remove.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;
import java.util.ListIterator;

public abstract class UnmodifiableListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {
	@Override
	@Deprecated
	public final void add(E e) {
		throw new UnsupportedOperationException();
	}

	@Override
	@Deprecated
	public final void set(E e) {
		throw new UnsupportedOperationException();
	}
}
