/*
 * Empty final class whose only role is to implement Marker2.
 */
package unnamed;

public final class PlaceholderImpl  implements Marker2 {
}
