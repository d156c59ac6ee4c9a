/*
 * Adds a position id and a message to the base stat event.
 */
package unnamed;

/** A failed ad pool step, as reported. */
public class ErrorInfo extends StatEventBean {
    public String posId;
    public String msg;
}
