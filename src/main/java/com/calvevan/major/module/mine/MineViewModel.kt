/*
 * Backs the mine tab with two LiveData flags that a screen observes: whether the app's
 * GreenPackageWidget is placed, and a plaque-ad flag. loadConfig only refreshes the widget flag,
 * and the user and coin loads do nothing.
 */
package com.calvevan.major.module.mine

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensaza.toolwidgets.widgets.GreenPackageWidget

/**
 * The mine tab's data: whether the app's widget is on the home screen, and when to show the plaque ad.
 * No user or coin source is in the build: their loads post nothing.
 */
class MineViewModel(application: Application) : AndroidViewModel(application) {
    private val plaqueAd = MutableLiveData<Boolean>()
    private val widgetAdded = MutableLiveData<Boolean>()

    fun showPlaqueAd(): LiveData<Boolean> = plaqueAd

    fun widgetAdded(): LiveData<Boolean> = widgetAdded

    fun loadUserInfo() {}

    fun loadCoinInfo() {}

    fun loadConfig() {
        checkWidgetState()
    }

    fun checkWidgetState() {
        val app = getApplication<Application>()
        // The ids of every placed instance of this widget provider; an empty array means none is
        // placed, so the flag becomes false.
        val ids = AppWidgetManager.getInstance(app)
            .getAppWidgetIds(ComponentName(app, GreenPackageWidget::class.java))
        // setValue throws when called off the main thread, so checkWidgetState must be called on
        // it.
        widgetAdded.value = ids.isNotEmpty()
    }
}

/**
 * Wraps observe so callers can pass a plain lambda; the observer still follows the owner's
 * lifecycle.
 */
fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, action: (T) -> Unit) {
    observe(owner) { action(it) }
}
