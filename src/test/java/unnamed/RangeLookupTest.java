/*
 * Saves a Catalog through AdConfigCache.saveShowCountModel and queries it with RangeLookup. The
 * catalog has one book, author "s1", with two sections tagged "csj": 0 to 10 with no rows, and 10
 * to 100 holding the rows near (0 to 5) and far (5 to 50). findEntry picks a section by value,
 * findItemNear picks one of its rows, and findOrCreateEntry returns an entry even when no section
 * covers the value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RangeLookupTest {

    /**
     * The lower bound goes into level and the upper bound into rank.
     */
    private static Catalog.Section section(String tag, int low, int high, Catalog.Metrics... rows) {
        Catalog.Section section = new Catalog.Section();
        section.setTags(Collections.singletonList(tag));
        section.setLevel(low);
        section.setRank(high);
        section.setMetrics(new ArrayList<>(java.util.Arrays.asList(rows)));
        return section;
    }

    private static Catalog.Metrics row(int from, int to) {
        Catalog.Metrics row = new Catalog.Metrics();
        row.setWidth(from);
        row.setDepth(to);
        return row;
    }

    @Test
    public void thePriceFindsThePlatformsTableAndTheRowNearIt() {
        Catalog.Metrics near = row(0, 5);
        Catalog.Metrics far = row(5, 50);
        Catalog.Section low = section("csj", 0, 10);
        Catalog.Section high = section("csj", 10, 100, near, far);
        Catalog.Book book = new Catalog.Book();
        book.setAuthor("s1");
        book.setSections(new ArrayList<>(java.util.Arrays.asList(low, high)));
        Catalog catalog = new Catalog();
        catalog.setChapters(new ArrayList<>(Collections.singletonList(book)));
        AdConfigCache.saveShowCountModel(catalog);

        assertTrue(RangeLookup.lookup(1, "s1", 1));
        RangeLookup.Entry entry = RangeLookup.findEntry(1, "s1", 1, 20, "csj");
        // 20 lies in 10 to 100, not 0 to 10, so the section with rows is the parent.
        assertSame(high, entry.parent);
        // Both results fit the gap from the asked value 20: 23 − 20 = 3 lies in near's 0 to 5, and
        // 30 − 20 = 10 lies in far's 5 to 50.
        assertSame(near, RangeLookup.findItemNear(23, entry));
        assertSame(far, RangeLookup.findItemNear(30, entry));
        // 200 is above every section's upper bound of 100, so findEntry finds nothing.
        assertNull(RangeLookup.findEntry(1, "s1", 1, 200, "csj"));
        // The created entry's position is the value asked for, 200, compared with no tolerance.
        assertEquals(200, RangeLookup.findOrCreateEntry(1, "s1", 1, 200, "csj").position, 0);
    }
}
