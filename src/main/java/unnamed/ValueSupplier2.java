/*
 * Generic supplier whose single get method returns a T; callers may ignore the result.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

@GwtCompatible
public interface ValueSupplier2<T> {
  @CanIgnoreReturnValue
  T get();
}
