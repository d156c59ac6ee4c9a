/*
 * openFunction tracks the event with the index as text, so 2 is sent as "2". openPage sets the
 * tracker's source before WebFragments opens the path.
 */
package unnamed;

/** The function pages' way out: reports which function the guide opens, and opens the page to return to. */
public class PageRouter {

    public static void openFunction(String event, int index) {
        EventTracker.track(event, String.valueOf(index));
    }

    public static void openPage(String path, String source) {
        EventTracker.setSource(source);
        WebFragments.openPage(path);
    }
}
