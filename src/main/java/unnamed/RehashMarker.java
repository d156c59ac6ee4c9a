/*
 * Wraps a symbol name, and toString puts it in angle brackets, so "X" prints as <X>.
 */
package unnamed;

/** A named marker object, compared by identity. */
public final class RehashMarker {
    public final String symbol;

    public RehashMarker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
