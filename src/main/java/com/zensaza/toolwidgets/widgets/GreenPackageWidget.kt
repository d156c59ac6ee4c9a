/*
 * App widget provider that records analytics events when widget instances are enabled or disabled,
 * and sets a preference flag on enable. On every update it gives each widget instance a layout
 * whose root view opens a shortcut PendingIntent of type WIDGET_RISK. Broadcast dispatch goes
 * through the base class, with NullPointerException caught and printed.
 */
package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.zensaza.toolwidgets.R
import unnamed.AnalyticsTracker
import unnamed.ShortcutIntentHelper
import unnamed.SpUtils
import unnamed.StringDecoder

class GreenPackageWidget : AppWidgetProvider() {
    /**
     * The framework calls this when the last instance of this widget is removed.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        AnalyticsTracker.trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ""
        )
    }

    /**
     * The framework calls this when the first instance is placed; the preference flag is written
     * before the event is tracked.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        SpUtils.putBoolean(StringDecoder.decode(""), true)
        AnalyticsTracker.trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ""
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // The base class routes the broadcast to onUpdate, onEnabled or onDisabled, so an NPE
            // from any of them is caught here. Other exceptions still propagate.
            super.onReceive(context, intent)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?,
    ) {
        // A null or empty id array updates nothing; each id gets its own fresh RemoteViews.
        appWidgetIds?.forEach { appWidgetId ->
            val rv = RemoteViews(
                context.packageName,
                R.layout.layout_widget_green_package
            )

            val pIntent1 = ShortcutIntentHelper.createPendingIntent(
                context, ShortcutParcel(
                    ShortcutType.WIDGET_RISK,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    ""
                )
            )
            // Clicking the layout's root sends the shortcut intent built just above.
            rv.setOnClickPendingIntent(R.id.root, pIntent1)
            // With a null manager the views are built but never applied.
            appWidgetManager?.updateAppWidget(appWidgetId, rv)
        }
    }

}
