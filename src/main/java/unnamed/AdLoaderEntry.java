/*
 * Typed Box of a StringPair, built from an int and a pair.
 */
package unnamed;

public class AdLoaderEntry extends Box<StringPair> {
    public AdLoaderEntry(int floor, StringPair second) {
        super(floor, second);
    }
}
