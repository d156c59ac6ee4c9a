/*
 * Checks that ShortcutIntentHelper.getParcelFromIntent returns the ShortcutParcel stored in an
 * intent under EXTRA_PARCEL, with its type and id intact.
 */
package unnamed

import android.content.Intent
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShortcutIntentHelperTest {

    @Test
    fun theOpenedPageGetsTheWidgetsParcel() {
        val parcel = ShortcutParcel(ShortcutType.WIDGET_RISK, "risk", "title", "")
        val intent = Intent().putExtra(ShortcutIntentHelper.EXTRA_PARCEL, parcel)
        // The !! makes a null result fail the test at once with a NullPointerException, before the
        // asserts run.
        val opened = ShortcutIntentHelper.getParcelFromIntent(RuntimeEnvironment.getApplication(), intent)!!
        assertEquals(ShortcutType.WIDGET_RISK, opened.type)
        assertEquals("risk", opened.id)
    }
}
