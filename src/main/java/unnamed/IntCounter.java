/*
 * Box subclass whose constructor passes the given int straight to Box.
 */
package unnamed;

public class IntCounter extends Box {
  public IntCounter(int number) {
    super(number);
  }
}
