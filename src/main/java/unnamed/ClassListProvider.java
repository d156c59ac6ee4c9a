/*
 * Supplies the class list for ClassProvider, always as an empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ClassListProvider implements ClassProvider  {
  public static List<Class<?>> getClasses() {
    return Collections.emptyList();
  }
}
