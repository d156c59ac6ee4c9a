/*
 * Every instance id the system passes is handled alike. The wifi-link layout is inflated as
 * RemoteViews, and its root view gets a click PendingIntent made from a WIDGET_WIFI_LINK
 * ShortcutParcel. AppWidgetManager then applies the views to that instance.
 */
package com.zensaza.toolwidgets.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.zensaza.toolwidgets.R
import unnamed.ShortcutIntentHelper
import unnamed.StringDecoder

/** A home-screen widget that WidgetUpdater checks for and asks to pin; a tap opens the app through ShortcutIntentHelper. */
class WifiLinkWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // A null id array or null manager makes this update skip all work rather than throw.
        appWidgetIds?.forEach { appWidgetId ->
            val rv = RemoteViews(context.packageName, R.layout.layout_widget_wifi_link)
            val pIntent = ShortcutIntentHelper.createPendingIntent(
                context, ShortcutParcel(ShortcutType.WIDGET_WIFI_LINK, StringDecoder.decode(""), StringDecoder.decode(""), "")
            )
            rv.setOnClickPendingIntent(R.id.root, pIntent)
            appWidgetManager?.updateAppWidget(appWidgetId, rv)
        }
    }
}
