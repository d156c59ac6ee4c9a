/*
 * Two process-wide flags, false until set, shared without any synchronization.
 */
package unnamed;

/** Which tab the main screen is on: the selected one, the default one. */
public class TabState {
    public static boolean isFirstTab;
    public static boolean isSecondTab;
}
