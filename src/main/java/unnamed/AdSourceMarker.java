/*
 * Joins the two base interfaces into one type with no members of its own.
 */
package unnamed;

public interface AdSourceMarker extends AdSourceBaseOne, AdSourceBaseTwo {

}
