/*
 * Shared single instance of an EventSource.Listener that declares no members of its own.
 */
package unnamed;

public final class NoOpDownloadManagerListener implements EventSource.Listener {
   public static final NoOpDownloadManagerListener INSTANCE = new NoOpDownloadManagerListener();
}
