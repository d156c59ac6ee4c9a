/*
 * Checks that a value stored by one PreferenceCache is read back by a fresh PreferenceCache on the
 * same application. It also checks that an empty value does not overwrite the stored one. Finally
 * it checks that PermissionHelper2.checkPermission follows Robolectric's granted permissions.
 */
package unnamed

import android.Manifest
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StorageAndPermissionTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aCachedValueIsCommittedAndReadBackByTheNextCache() {
        PreferenceCache(app).setValue("[{\"id\":3}]")
        // Idling the main looper first lets any write posted there land before the second instance
        // reads.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("[{\"id\":3}]", PreferenceCache(app).getValue())
    }

    @Test
    fun anEmptyValueIsNotCached() {
        val cache = PreferenceCache(app)
        cache.setValue("[]")
        // The empty write follows "[]", so reading "[]" back shows the empty write was skipped.
        cache.setValue("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("[]", PreferenceCache(app).getValue())
    }

    @Test
    fun aPermissionCountsOnceGranted() {
        // Robolectric's application starts with no permission granted, so CAMERA stays denied
        // until it is granted just below.
        assertFalse(PermissionHelper2.checkPermission(app, Manifest.permission.CAMERA))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(PermissionHelper2.checkPermission(app, Manifest.permission.CAMERA))
    }
}
