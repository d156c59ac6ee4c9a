/*
 * Builds a fixed list of five check names in the constructor. getItems returns that same list, so
 * an edit by a caller changes it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The checks the safety detection runs, by name. */
public class DetectResultHolder {
    private final List<String> items = new ArrayList<>();

    public DetectResultHolder() {
        for (int i = 0; i < 5; i++) {
            items.add(StringDecoder.decode(""));
        }
    }

    public List<String> getItems() {
        return items;
    }
}
