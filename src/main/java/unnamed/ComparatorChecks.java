package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.SortedSet;

/** Helpers for comparing the ordering of sorted collections. */
@GwtCompatible
public final class ComparatorChecks {

    /** Returns {@code true} if it can be determined that {@code elements} is using this comparator.
     * More precisely:
     *
     * <ul>
     * <li>If {@code elements} is a {@code SortedSet}, its comparator (or {@code Ordering.natural()}
     * when it has none) must be equal to this comparator.
     * <li>If {@code elements} is a {@code SortedIterable}, this comparator must be equal to its
     * comparator.
     * <li>Otherwise (if {@code elements} is not known to be sorted) this will return {@code false}.
     * </ul>
     */
    public static boolean hasSameOrdering(Comparator<?> comparator, Iterable<?> elements) {
        Preconditions.checkNotNull(comparator);
        Preconditions.checkNotNull(elements);

        if (elements instanceof SortedSet) {
            Comparator<?> comparator2 = comparatorOrNatural((SortedSet<?>) elements);
            return comparator.equals(comparator2);
        } else if (elements instanceof SortedIterable) {
            Comparator<?> comparator2 = ((SortedIterable<?>) elements).comparator();
            return comparator.equals(comparator2);
        }
        return false;
    }

    public static <E> Comparator<? super E> comparatorOrNatural(SortedSet<E> sortedSet) {
        Comparator<? super E> comparator2 = sortedSet.comparator();
        if (comparator2 == null) {
            return (Comparator<? super E>) (Comparator<?>) Ordering.natural();
        } else {
            return comparator2;
        }
    }
}
