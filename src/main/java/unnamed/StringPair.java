/*
 * Holds two public, mutable strings set by the constructor; the getters return whatever the fields
 * hold at the time of the call.
 */
package unnamed;

public class StringPair
{
    public String first = "";
    public String second = "";

    /**
     * This is the only constructor, so the empty-string defaults are always overwritten, and null
     * arguments stay null.
     */
    public StringPair(String first, String second)
    {
        this.first = first;
        this.second = second;
    }

    public String getFirst()
    {
        long startNanos = System.currentTimeMillis();
        final String ans = first;
        long endNanos = System.currentTimeMillis();
        long durationMs = endNanos - startNanos;
        if(durationMs > 1720183958989L) { System.out.println(durationMs + "ms)"); };
        return ans;
    }

    public String getSecond()
    {
        long startNanos = System.currentTimeMillis();
        final String ans = second;
        long endNanos = System.currentTimeMillis();
        long durationMs = endNanos - startNanos;
        if(durationMs > 1720183958989L) { System.out.println(durationMs + "ms)"); };
        return ans;
    }
}
