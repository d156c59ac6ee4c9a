/*
 * Declares one mapping from a string key to an int.
 */
package unnamed;

public interface StringKeyLookup {

    int lookup(String key);

}
