/*
 * Declares no methods; an implementing type takes on no obligations.
 */
package unnamed;

public interface AdSourceBaseOne {
}
