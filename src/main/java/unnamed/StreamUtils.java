/*
 * Closes a Closeable if it is non-null and swallows any IOException from close; other exceptions
 * still propagate.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            // ignored
        }
    }
}
