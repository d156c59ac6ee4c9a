/*
 * Static helpers for decoding bytes as UTF-8, reading a file's size, and deleting a file.
 */
package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;

/** Byte and file helpers of the request and log code. */
public class BytesToString {

    public static String convert(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static long getFileSize(File file) {
        // A missing file reports size 0.
        return file.exists() ? file.length() : 0;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // A path that does not exist counts as deleted, so true means no file is left at the path
        // afterwards.
        return !file.exists() || file.delete();
    }
}
