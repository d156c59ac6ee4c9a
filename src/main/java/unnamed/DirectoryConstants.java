/*
 * Holds names of folders the app writes into; downloadDir is the standard Downloads directory
 * name, not a full path.
 */
package unnamed;

import android.os.Environment;

/** Folders the app writes to. */
public class DirectoryConstants {

    public static class Paths {
        /** The public folder DownloadTaskManager saves its downloads in. */
        public static final String downloadDir = Environment.DIRECTORY_DOWNLOADS;
    }
}
