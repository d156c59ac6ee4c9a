/*
 * Checks that ShortcutHelper.trackAndUpdate fills its shortcut list with the uninstall item and
 * then the remove item. It then stops with an IllegalArgumentException whose message mentions a
 * label, so no dynamic shortcut gets published.
 */
package unnamed

import androidx.core.content.pm.ShortcutManagerCompat
import com.tool.shortcut.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShortcutHelperTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun updateListsTheUninstallAndRemoveShortcutsButTheirHiddenLabelsStopTheBuild() {
        // The items are read after the throw, which shows the list was set before the failure.
        val error = assertThrows(IllegalArgumentException::class.java) { ShortcutHelper.trackAndUpdate(app) }
        assertTrue(error.message!!.contains("label"))
        assertEquals(
            listOf(R.drawable.home_shortcut_icon_uninstall, R.drawable.home_shortcut_icon_remove),
            ShortcutHelper.shortcutItems.map { it.iconRes }
        )
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(app).isEmpty())
    }
}
