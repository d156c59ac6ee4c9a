/*
 * Wraps a ListIterator so each element, moving forward or backward, is passed through the
 * transform inherited from TransformingIterator, while index queries are forwarded unchanged.
 * Changes through set and add are refused.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.ListIterator;

/**
 * An iterator that transforms a backing list iterator.
 */
@GwtCompatible
public abstract class TransformingListIterator<F, T> extends TransformingIterator<F, T>
    implements ListIterator<T> {
  public TransformingListIterator(ListIterator<? extends F> backingIterator) {
    super(backingIterator);
  }

  public final ListIterator<? extends F> backingIterator() {
    // The cast holds because the only constructor accepts a ListIterator.
    return (ListIterator<? extends F>) backing;
  }

  @Override
  public final boolean hasPrevious() {
    return backingIterator().hasPrevious();
  }

  @Override
  public final T previous() {
    // Backward moves apply the same transform as forward ones, so previous and next return the
    // same converted value.
    return transform(backingIterator().previous());
  }

  @Override
  public final int nextIndex() {
    return backingIterator().nextIndex();
  }

  @Override
  public final int previousIndex() {
    return backingIterator().previousIndex();
  }

  @Override
  public void set(T element) {
    // Setting is refused because a converted value cannot be turned back into the source type.
    throw new UnsupportedOperationException();
  }

  @Override
  public void add(T element) {
    throw new UnsupportedOperationException();
  }
}
