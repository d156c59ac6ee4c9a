package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Comparator;

/**
 * An {@link Iterable} that also exposes a {@link Comparator}.
 *
 * @param <T> iterated types
 */
@GwtCompatible
public interface SortedIterable<T> extends Iterable<T> {
  /** Returns the comparator of this iterable. */
  Comparator<? super T> comparator();
}
