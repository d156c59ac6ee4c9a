/*
 * Gathers build constants and current readings from ActivityManager, from StatFs on the data
 * directory, from the display metrics and from the sticky battery broadcast, and packs them into
 * one DeviceInfo4. loadDeviceInfo posts the result to deviceInfo and also returns it, so an
 * observer and a direct caller get the same object. Sizes are readable strings from Formatter,
 * while memoryUsage is a whole percent.
 */
package com.xm.module_fake.device.vm

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.DeviceInfo4

/** Reads this device's system, memory, storage, screen and battery figures into a [DeviceInfo4]. */
class FakeDeviceViewModel : ViewModel() {

    val deviceInfo = MutableLiveData<DeviceInfo4>()

    /** Also returns the figures, for callers off the main thread. */
    fun loadDeviceInfo(context: Context): DeviceInfo4 {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memory = ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }
        val stat = StatFs(Environment.getDataDirectory().path)
        val metrics = context.resources.displayMetrics
        // A null receiver registers nothing and only returns the last sticky battery intent. That
        // intent can be null, and each battery field then falls back to -1 or 0.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        fun size(bytes: Long) = Formatter.formatFileSize(context, bytes)
        // Whole percent of memory in use, rounded down, and 0 when totalMem is not positive, which
        // avoids dividing by zero. For example, 8000 MB total with 3000 MB available gives 5000 *
        // 100 / 8000 = 62.
        val used = if (memory.totalMem > 0) ((memory.totalMem - memory.availMem) * 100 / memory.totalMem).toInt() else 0
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, hence the division by 10f, so 312
        // becomes "31.2". cpuRate is always left empty.
        val info = DeviceInfo4(
            systemName = "Android",
            androidVersion = Build.VERSION.RELEASE ?: "",
            apiVersion = Build.VERSION.SDK_INT.toString(),
            hardwareBrand = Build.BRAND ?: "",
            hardwareModel = Build.MODEL ?: "",
            hardwareManufacturer = Build.MANUFACTURER ?: "",
            cpuName = Build.HARDWARE ?: "",
            cpuCoreNumber = Runtime.getRuntime().availableProcessors().toString(),
            cpuRate = "",
            screenSize = "${metrics.widthPixels}x${metrics.heightPixels}",
            screenDpi = metrics.densityDpi.toString(),
            screenDensity = metrics.density.toString(),
            memoryUsage = used,
            freeMemory = size(memory.availMem),
            totalMemory = size(memory.totalMem),
            batteryLevel = (battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1).toString(),
            batteryTemperature = ((battery?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10f).toString(),
            batteryStatus = (battery?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1).toString(),
            batteryVoltage = (battery?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) ?: 0).toString(),
            totalStorage = size(stat.totalBytes),
            freeStorage = size(stat.availableBytes)
        )
        // postValue lets this run on any thread; observers receive the value later on the main
        // thread.
        deviceInfo.postValue(info)
        return info
    }
}
