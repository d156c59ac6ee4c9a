/*
 * Presents a backing iterator's elements through transform, delegating hasNext, next and remove so
 * the two iterators stay in step.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.annotations.GwtCompatible;

import java.util.Iterator;

/**
 * An iterator that transforms each element of a backing iterator.
 */
@GwtCompatible
public abstract class TransformingIterator<F, T> implements Iterator<T> {
  public final Iterator<? extends F> backing;

  public TransformingIterator(Iterator<? extends F> backing) {
    // A null backing iterator fails here with NullPointerException instead of on first use.
    this.backing = Preconditions.checkNotNull(backing);
  }

  public abstract T transform(F from);

  @Override
  public final boolean hasNext() {
    return backing.hasNext();
  }

  @Override
  public final T next() {
    return transform(backing.next());
  }

  @Override
  public final void remove() {
    backing.remove();
  }
}
