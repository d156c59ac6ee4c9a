/*
 * Groups an empty nested Options class; neither type has members.
 */
package unnamed;

public class Item {
    public static class Options {
    }
}
