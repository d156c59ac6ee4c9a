/*
 * Null-aware string equality: two nulls are equal, and a single null never matches.
 */
package unnamed;

public class StringUtils {

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
