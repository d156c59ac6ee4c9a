/*
 * Checks that a PropertyBundle built from a map lacking the list property has no raw value.
 */
package unnamed;

import static org.junit.Assert.assertNull;

import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PropertyBundleTest {

    @Test
    public void propertiesWithoutTheListGiveABundleWithoutItsValues() {
        PropertyBundle bundle = new PropertyBundle(Collections.singletonMap("note", "cancelled"), true);
        assertNull(bundle.getRawValue());
    }
}
