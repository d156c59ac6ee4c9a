/*
 * Checks GreenPackageWidget as an app widget provider. It covers the manifest entry and its
 * provider XML, the layout an update inflates, and the flag its enable broadcast writes to
 * SpUtils. Updates run through Robolectric's shadow AppWidgetManager, which inflates the
 * provider's views so their root id can be read.
 */
package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.PackageManager
import com.zensaza.toolwidgets.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SpUtils
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class GreenPackageWidgetTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theManifestRegistersTheWidgetWithItsProviderInfo() {
        // Querying update receivers limited to this package with GET_META_DATA returns the
        // manifest metadata; single throws if the widget is missing or listed twice.
        val receivers = context.packageManager.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName),
            PackageManager.GET_META_DATA
        )
        val widget = receivers.single { it.activityInfo.name == GreenPackageWidget::class.java.name }
        assertEquals(
            R.xml.widget_green_package_info,
            widget.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
        )
    }

    @Test
    fun updateShowsTheWidgetLayout() {
        val manager = shadowOf(AppWidgetManager.getInstance(context))
        // Recreating views on every update makes getViewFor return the layout the provider built,
        // not the simple_list_item_1 placeholder passed to createWidget.
        manager.setAlwaysRecreateViewsDuringUpdate(true)
        val id = manager.createWidget(GreenPackageWidget::class.java, android.R.layout.simple_list_item_1)
        val view = manager.getViewFor(id)
        assertEquals(R.id.root, view.id)
        // the tap's target class is a hidden name, so the tap gets no pending intent
        assertFalse(view.hasOnClickListeners())
    }

    @Test
    fun enablingSetsTheFlag() {
        val widget = GreenPackageWidget()
        widget.onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        assertTrue(SpUtils.getBoolean(StringDecoder.decode("")))
        widget.onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
    }
}
