/*
 * matches treats two nulls as equal and a single null as different. Otherwise it compares exactly,
 * or ignoring case when asked, so matches("ABC", "abc", true) is true.
 */
package unnamed;

/**
 * Compares device property values.
 */
public class RomPropertyUtils {

    public static boolean matches(String expected, String actual, boolean ignoreCase) {
        if (expected == null || actual == null) {
            return expected == actual;
        }
        return ignoreCase ? expected.equalsIgnoreCase(actual) : expected.equals(actual);
    }
}
