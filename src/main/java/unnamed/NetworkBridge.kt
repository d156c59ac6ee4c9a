/*
 * Exposes WebView-callable methods, marked with @JavascriptInterface and answered through
 * dsbridge's CompletionHandler, that report Wi-Fi state, per-app usage, traffic and device
 * figures, run a speed test, ask for permissions and save images to the DCIM folder. Most query
 * methods fill a JSONObject and pass its string to handler.complete, and the heavier ones do this
 * on ThreadUtils2.execute. The speed test shares speedMonitor, the three speed strings and
 * permissionState between resetSpeedTest's listener callbacks and later networkSpeedTest polls, so
 * a test has to be started before a poll can report it finished. Image downloads from a URL are
 * limited to one at a time by the downloading flag, which is released on every outcome.
 */
package unnamed

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.calvevan.major.base.utils.CommonApp
import com.xm.module_fake.appdelay.AppDelayViewModel
import com.xm.module_fake.device.vm.FakeDeviceViewModel
import com.xm.module_fake.usage.UsageStatsViewModel
import com.xm.module_fake.usage.bean.AppUsageBean
import com.xm.netstat.NetStatsManager
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

@Suppress("unused", "ReplaceNegatedIsEmptyWithIsNotEmpty", "DEPRECATION")
class NetworkBridge(val activity: FragmentActivity) {

    /**
     * Replaced by each resetSpeedTest call, which stops the previous tester before building a new
     * one.
     */
    private var speedMonitor: SpeedTester? = null

    /**
     * Volatile because the SpeedTester listener writes it and bridge calls read it; only the value
     * 2 makes a poll report finished.
     */
    @Volatile
    private var permissionState = 0 // 0=未开始 1=进行中 2=完成
    /**
     * Set by compareAndSet in downloadImageInPhoto and cleared on an empty URL or when the Glide
     * request fails or completes.
     */
    private val downloading = AtomicBoolean(false)

    /**
     * These three strings hold the latest formatted results; buildSpeedResult reads them and
     * resetSpeedTest clears them.
     */
    private var downloadSpeed = StringDecoder.decode("")
    private var uploadSpeed = StringDecoder.decode("")
    private var pingDelay = StringDecoder.decode("")

    @JavascriptInterface
    fun getCurrentWiFiSignal(params: JSONObject, handler: CompletionHandler) {
        // Runs on ThreadUtils2, so handler.complete is called from that worker rather than from
        // the bridge's calling thread.
        ThreadUtils2.execute {
            val json = JSONObject()
            val application = CommonApp.getInstance().application
            if (WifiUtils.isWifiConnected(application)) {
                val wifiManager = application.applicationContext
                    .getSystemService(StringDecoder.decode("")) as WifiManager
                // The RSSI goes through fastjson, so the field holds the number as text (for
                // example "-55") and not as a JSON number; with no Wi-Fi it holds "-1".
                json.put(StringDecoder.decode(""), JSON.toJSONString(wifiManager.connectionInfo.rssi))
            } else {
                json.put(StringDecoder.decode(""), JSON.toJSONString(-1))
            }
            handler.complete(json.toString())
        }
    }

    @JavascriptInterface
    fun getAppUsageData(params: JSONObject, handler: CompletionHandler) {
        ThreadUtils2.execute {
            val json = JSONObject()
            // Both time bounds are required, because getLong throws when a key is absent.
            val startTime = params.getLong(StringDecoder.decode(""))
            val endTime = params.getLong(StringDecoder.decode(""))
            val appUsages = ArrayList<AppUsageBean>()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // 使用系统UsageStatsManager获取应用使用数据
                val usageStatsManager = activity.getSystemService(StringDecoder.decode("")) as UsageStatsManager
                // Gives one UsageStats per package, merged over the whole range; this map decides
                // which apps get listed.
                val usageStatsMap = usageStatsManager.queryAndAggregateUsageStats(startTime, endTime)

                // Events are grouped per package in the order queryEvents returns them, and only
                // foreground and background transitions are kept, because the launch counting
                // below uses nothing else.
                val eventList = usageStatsManager.queryEvents(startTime, endTime)
                val eventMap = HashMap<String, MutableList<UsageEvents.Event>>()

                while (eventList.hasNextEvent()) {
                    // A new Event is made on each pass because every one is stored in a list;
                    // reusing a single instance would make all list entries the same object.
                    val stats = UsageEvents.Event()
                    eventList.getNextEvent(stats)
                    if (stats.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND || stats.eventType == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                        val tempList = eventMap[stats.packageName] ?: ArrayList()
                        tempList.add(stats)
                        eventMap[stats.packageName] = tempList
                    }
                }

                // totalTime adds up the foreground milliseconds of the kept apps, and lastUsedTime
                // adds up their launch counts; lastUsedTime is later the denominator for
                // countPercent.
                var totalTime = 0L
                var lastUsedTime = 0

                for ((packageName, usageStats) in usageStatsMap) {
                    // A new UsageStatsViewModel is built for every package; a package with an
                    // empty name is skipped and adds nothing to either total.
                    val appName = UsageStatsViewModel(CommonApp.getInstance().application)
                        .getAppName(activity, packageName)

                    if (TextUtils.isEmpty(appName)) {
                        continue
                    }

                    // 过滤掉使用时间小于1秒的应用
                    if (usageStats.totalTimeInForeground >= 1000) {
                        // enterTime starts at 0, so the first foreground event counts whenever its
                        // timestamp exceeds 500. Example: background at 10000 then foreground at
                        // 10300 gives 300 and no count, but foreground at 10600 counts one start.
                        var enterTime: Long = 0
                        var startCount = 0
                        val events = eventMap[packageName]

                        if (events != null) {
                            // 距上次切到后台超过500ms的切到前台才计为一次启动
                            for (event in events) {
                                if (event.eventType == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                                    enterTime = event.timeStamp
                                }
                                if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND &&
                                    event.timeStamp - enterTime > 500
                                ) {
                                    startCount++
                                }
                            }
                        }

                        totalTime += usageStats.totalTimeInForeground
                        lastUsedTime += startCount

                        // The two zeros are the percentages, which are filled in below once the
                        // totals are known.
                        val appUsage = AppUsageBean(
                            packageName,
                            appName,
                            usageStats.totalTimeInForeground,
                            startCount,
                            0,
                            0,
                            DrawableEncoder.drawable2Base64String(
                                activity.packageManager.getApplicationIcon(packageName)
                            )
                        )
                        appUsages.add(appUsage)
                    }
                }

                // Truncating with toInt means the percentages need not add up to 100; three equal
                // apps give 33 each. If lastUsedTime is 0, the double division gives NaN and toInt
                // turns that into 0.
                if (totalTime > 0) {
                    for (appUsage in appUsages) {
                        appUsage.usagePercent = (appUsage.usageTime.toDouble() / totalTime * 100.0).toInt()
                        appUsage.countPercent = (appUsage.startCount.toDouble() / lastUsedTime * 100.0).toInt()
                    }
                }

                json.put(StringDecoder.decode(""), totalTime)
                json.put(StringDecoder.decode(""), lastUsedTime)
                json.put(StringDecoder.decode(""), JSON.toJSONString(appUsages))
            } else {
                // API 22 以下返回空数据
                json.put(StringDecoder.decode(""), JSON.toJSONString(appUsages))
            }

            handler.complete(json.toString())
        }
    }

    @JavascriptInterface
    fun requestUsagePermission(params: JSONObject) {
        // Fire-and-forget: nothing is sent back to the page, so the page has to call
        // checkHasUsagePermission afterwards.
        NetStatsManager.requestUsagePermission()
    }

    @JavascriptInterface
    fun checkHasUsagePermission(params: JSONObject, handler: CompletionHandler) {
        val json = JSONObject()
        // Runs synchronously on the bridge's calling thread, unlike the usage and traffic queries.
        json.put(StringDecoder.decode(""), NetStatsManager.hasUsagePermission(activity))
        handler.complete(json.toString())
    }

    @JavascriptInterface
    fun getCurrentNetSpeed(params: JSONObject, handler: CompletionHandler) {
        // Delegates to the companion helper, which uses no instance state.
        ThreadUtils2.execute { buildNetSpeedResponse(handler) }
    }

    @JavascriptInterface
    fun getMobileTrafficByTimestamp(params: JSONObject?, handler: CompletionHandler) {
        ThreadUtils2.execute {
            buildMobileTrafficResponse(params, handler)
        }
    }

    @JavascriptInterface
    fun getAppTrafficByTimestamp(params: JSONObject?, handler: CompletionHandler) {
        ThreadUtils2.execute {
            buildAppTrafficResponse(params, handler)
        }
    }

    @JavascriptInterface
    fun getMobileTrafficLimit(params: JSONObject, handler: CompletionHandler) {
        val json = JSONObject()
        val mobileLimit = TrafficLimitStore.getMobileLimit(activity)
        val wifiLimit = TrafficLimitStore.getWifiLimit(activity)
        // A stored limit of 0 is reported as -1, and any other value is passed through unchanged.
        val mobileResult = if (mobileLimit == 0L) -1L else mobileLimit
        val wifiResult = if (wifiLimit == 0L) -1L else wifiLimit
        json.put(StringDecoder.decode(""), mobileResult)
        json.put(StringDecoder.decode(""), wifiResult)
        handler.complete(json.toString())
    }

    @JavascriptInterface
    fun recordMobileTrafficLimit(params: JSONObject) {
        // Both values are read before anything is stored, so if either key is missing neither
        // limit changes.
        val mobileLimit = params.getLong(StringDecoder.decode(""))
        val wifiLimit = params.getLong(StringDecoder.decode(""))
        TrafficLimitStore.setMobileLimit(activity, mobileLimit)
        TrafficLimitStore.setWifiLimit(activity, wifiLimit)
    }

    @JavascriptInterface
    fun networkSpeedTest(params: JSONObject, handler: CompletionHandler) {
        // The action string chooses start, poll or stop; an action that matches no branch gets no
        // reply.
        when (params.getString(StringDecoder.decode(""))) {
            StringDecoder.decode("") -> {
                // Start branch: it launches a fresh test and replies at once with the cleared
                // values and finished set to false.
                resetSpeedTest()
                handler.complete(buildSpeedResult(false))
            }

            StringDecoder.decode("") -> {
                // Poll branch: it reports finished only after onComplete has set the state to 2,
                // which stays in place until the next start sets it back to 1.
                if (permissionState == 2) {
                    handler.complete(buildSpeedResult(true))
                } else {
                    handler.complete(buildSpeedResult(false))
                }
            }

            StringDecoder.decode("") -> {
                // Stop branch: it halts the tester and reports the current values as finished
                // without changing permissionState.
                speedMonitor?.stop()
                handler.complete(buildSpeedResult(true))
            }
        }
    }

    private fun buildAppTrafficResponse(params: JSONObject?, handler: CompletionHandler) {
        val json = JSONObject()

        if (params != null) {
            val startTime = params.getLong(StringDecoder.decode(""))
            val endTime = params.getLong(StringDecoder.decode(""))
            // The traffic list is serialized with fastjson into a string field; a null params
            // object gives an empty string instead.
            val appTrafficInfos = NetStatsManager.getAppTraffic(activity, startTime, endTime)
            json.put(StringDecoder.decode(""), JSON.toJSONString(appTrafficInfos))
        } else {
            json.put(StringDecoder.decode(""), "")
        }

        handler.complete(json.toString())
    }

    private fun buildMobileTrafficResponse(params: JSONObject?, handler: CompletionHandler) {
        val json = JSONObject()

        if (params != null) {
            val startTime = params.getLong(StringDecoder.decode(""))
            val endTime = params.getLong(StringDecoder.decode(""))
            // A null params object gives 0 instead of a traffic figure.
            val mobileTraffic = NetStatsManager.getMobileTraffic(activity, startTime, endTime)
            json.put(StringDecoder.decode(""), mobileTraffic)
        } else {
            json.put(StringDecoder.decode(""), 0)
        }

        handler.complete(json.toString())
    }

    private fun resetSpeedTest() {
        // The fields are cleared before the new tester exists, so a poll made in between sees the
        // cleared values and not the old results.
        downloadSpeed = StringDecoder.decode("")
        uploadSpeed = StringDecoder.decode("")
        pingDelay = StringDecoder.decode("")
        speedMonitor?.stop()
        // The ping text callback and the byte totals both arrive asynchronously and only overwrite
        // the shared fields; replies read whatever is current.
        speedMonitor = SpeedTester.SpeedTesterBuilder()
            .setTextCallback { ping -> setPingDelay(ping) }
            .setListener(object : SpeedTester.SpeedTestListener {
                override fun onStart() {}

                override fun onSpeedUpdate(totalDownload: Long, totalUpload: Long) {
                    downloadSpeed = BitrateFormatter.formatBitrate(totalDownload)
                    uploadSpeed = BitrateFormatter.formatBitrate(totalUpload)
                }

                override fun onComplete(totalDownload: Long, totalUpload: Long) {
                    permissionState = 2
                    downloadSpeed = BitrateFormatter.formatBitrate(totalDownload)
                    uploadSpeed = BitrateFormatter.formatBitrate(totalUpload)
                }
            })
            .setInterval(100)
            .setDuration(2000)
            .build()
        // The state is set to 1 before start, so a completion raised by start sets 2 afterwards
        // and is not overwritten.
        permissionState = 1
        speedMonitor?.start()
    }

    /**
     * The reply is built from the live field values, and only isFinished comes from the caller.
     */
    private fun buildSpeedResult(isFinished: Boolean): String {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), downloadSpeed)
        json.put(StringDecoder.decode(""), uploadSpeed)
        json.put(StringDecoder.decode(""), pingDelay)
        json.put(StringDecoder.decode(""), isFinished)
        return json.toString()
    }

    private fun setPingDelay(delayMs: String?) {
        if (delayMs != null) {
            pingDelay = BitrateFormatter.formatNumber(delayMs.toDouble(), 0)
        }
    }

    @JavascriptInterface
    fun getWiFiName(params: JSONObject?, handler: CompletionHandler) {
        val json = JSONObject()
        // Any exception from WifiUtils.getWifiName is answered with a fixed fallback value instead
        // of failing the call.
        try {
            val wifiName = WifiUtils.getWifiName(activity)
            json.put(StringDecoder.decode(""), wifiName)
        } catch (e: Exception) {
            json.put(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        handler.complete(json.toString())
    }

    @JavascriptInterface
    fun isWifiConnected(params: JSONObject, handler: CompletionHandler) {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), WifiUtils.isWifiConnected(activity))
        handler.complete(json.toString())
    }

    @JavascriptInterface
    fun getDeviceInfo(params: JSONObject, handler: CompletionHandler) {
        ThreadUtils2.execute {
            val json = JSONObject()
            // Loading the device info runs on the worker because it reads storage and memory
            // sizes.
            val deviceInfo = FakeDeviceViewModel()
                .loadDeviceInfo(activity)

            json.put(StringDecoder.decode(""), deviceInfo.hardwareBrand)
            json.put(StringDecoder.decode(""), deviceInfo.totalStorage)
            json.put(StringDecoder.decode(""), deviceInfo.freeStorage)
            json.put(StringDecoder.decode(""), deviceInfo.totalMemory)
            handler.complete(json.toString())
        }
    }

    @JavascriptInterface
    fun openPrivacyPage(params: JSONObject?, handler: CompletionHandler?) {
        PrivacyPageLauncher.openPrivacy(activity)
    }

    @JavascriptInterface
    fun openUserAgreement(params: JSONObject?, handler: CompletionHandler?) {
        PrivacyPageLauncher.openUserAgreement(activity)
    }

    @JavascriptInterface
    fun getInstallAppDelay(params: JSONObject, handler: CompletionHandler) {
        ThreadUtils2.execute {
            val json = JSONObject()
            // The day count is required and is passed straight to getAppDelays.
            val days = params.getInt(StringDecoder.decode(""))
            val viewModel = AppDelayViewModel(CommonApp.getInstance().application)
            val delays = viewModel.getAppDelays(days)
            json.put(StringDecoder.decode(""), JSON.toJSONString(delays))
            handler.complete(json.toString())
        }
    }

    @JavascriptInterface
    fun userFeedback(params: JSONObject) {
        SettingsPageHelper.openFeedback(activity, StringDecoder.decode(""))
    }

    @JavascriptInterface
    fun openPrivacySecurityPage(params: JSONObject) {
        SettingsPageHelper.openPrivacySecurityPage(activity)
    }

    @JavascriptInterface
    fun checkHasLocationPermission(params: JSONObject, handler: CompletionHandler) {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), PermissionRequester.hasPermissions(activity, PermissionRequester.defaultPermissions))
        handler.complete(json.toString())
    }

    @JavascriptInterface
    fun requestLocationPermission(params: JSONObject, handler: CompletionHandler) {
        val json = JSONObject()
        // The json object is shared by both callbacks, and the handler is completed only from
        // whichever callback PermissionRequester invokes.
        PermissionRequester.requestDefaultPermissions(activity, StringDecoder.decode(""), StringDecoder.decode(""), object : PermissionRequester.PermissionCallback2() {
            override fun onGranted() {
                super.onGranted()
                json.put(StringDecoder.decode(""), true)
                handler.complete(json.toString())
            }

            override fun onDenied() {
                super.onDenied()
                json.put(StringDecoder.decode(""), false)
                handler.complete(json.toString())
            }
        })
    }

    @JavascriptInterface
    fun openAboutUs(params: JSONObject) {
        SettingsPageHelper.openAboutUs()
    }

    @JavascriptInterface
    fun downloadImageInPhotoByBase64(params: JSONObject?, handler: CompletionHandler) {
        ThreadUtils2.execute {
            val json = JSONObject()
            // The permission request is made from inside the worker task, and the reply is sent
            // only from the callbacks.
            PermissionRequester.requestPermissions(activity, StringDecoder.decode(""), StringDecoder.decode(""), object : PermissionRequester.PermissionCallback2() {
                override fun onGranted() {
                    super.onGranted()
                    // A null params object or an empty image string leads to the failure reply
                    // without creating a file.
                    val imgStr = params?.getString(StringDecoder.decode("")) ?: ""
                    if (TextUtils.isEmpty(imgStr)) {
                        json.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        json.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        handler.complete(json.toString())
                    } else {
                        // The file name is a prefix, the current millisecond time and a suffix,
                        // placed in the external DCIM path.
                        val file = File(PathUtils.getExternalDcimPath(), "${StringDecoder.decode("")}${System.currentTimeMillis()}${StringDecoder.decode("")}")
                        val fos = FileOutputStream(file)
                        try {
                            // Only the element at index 1 after splitting is decoded; input
                            // without the separator throws IndexOutOfBoundsException, which the
                            // catch turns into the failure reply.
                            val decode = Base64.decode(imgStr.split(StringDecoder.decode(""))[1], Base64.DEFAULT)
                            fos.write(decode)
                            activity.sendBroadcast(Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + file.absolutePath)))
                            json.put(StringDecoder.decode(""), StringDecoder.decode(""))
                            json.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        } catch (e: Exception) {
                            json.put(StringDecoder.decode(""), StringDecoder.decode(""))
                            json.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        } finally {
                            // The reply is sent before the stream is closed, whether the write
                            // succeeded or failed.
                            handler.complete(json.toString())
                            fos.close()
                        }
                    }
                }

                override fun onDenied() {
                    super.onDenied()
                    json.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    json.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    handler.complete(json.toString())
                }
            })
        }
    }

    @JavascriptInterface
    fun downloadImageInPhoto(jsonObject: JSONObject?) {
        PermissionRequester.requestPermissions(activity, StringDecoder.decode(""), StringDecoder.decode(""), object : PermissionRequester.PermissionCallback2() {
            override fun onGranted() {
                super.onGranted()
                // compareAndSet lets only one URL download run at a time; a second call while one
                // is in flight only shows a toast.
                if (downloading.compareAndSet(false, true)) {
                    val url = jsonObject?.optString(StringDecoder.decode("")) ?: ""
                    if (TextUtils.isEmpty(url)) {
                        downloading.set(false)
                        ToastUtils.showLong(StringDecoder.decode(""))
                    } else {
                        // A URL that lacks the expected prefix has it added before loading.
                        if (url.startsWith(StringDecoder.decode(""))) {
                            downloadImageFromUrl(url)
                        } else {
                            downloadImageFromUrl(StringDecoder.decode("") + url)
                        }
                    }
                } else {
                    ToastUtils.showLong(StringDecoder.decode(""))
                }
            }
        })
    }

    /**
     * Glide's asFile downloads into its own cache file, which saveImageToDcim then copies; submit
     * starts the request without a view target.
     */
    private fun downloadImageFromUrl(url: String) {
        ImageLoader.with(activity)
            .asFile()
            .load(url)
            .listener(object : ImageLoadListener<File?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    url: Any?,
                    target: GlideTarget<File?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The flag is cleared on failure as well as success, so a later request can go
                    // ahead.
                    downloading.set(false)
                    ToastUtils.showLong(StringDecoder.decode(""))
                    // Returning false in both callbacks leaves Glide's normal handling of the
                    // result unchanged.
                    return false
                }

                override fun onResourceReady(
                    resource: File?, model: Any?, target: GlideTarget<File?>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    downloading.set(false)
                    val path = resource?.absolutePath ?: ""
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showLong(StringDecoder.decode(""))
                    } else {
                        saveImageToDcim(path)
                    }
                    return false
                }
            })
            .submit()
    }

    /**
     * The copy gets a new timestamped name in DCIM, so repeated saves of the same image do not
     * overwrite each other.
     */
    private fun saveImageToDcim(sourcePath: String) {
        val dcimDir = PathUtils.getExternalDcimPath()
        val targetFile = File(dcimDir, "${StringDecoder.decode("")}${System.currentTimeMillis()}${StringDecoder.decode("")}")
        val success = FileUtils.copy(sourcePath, targetFile.absolutePath)
        if (success) {
            // The broadcast is sent only after a successful copy, and it points at the new DCIM
            // file rather than the cache file.
            activity.sendBroadcast(Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + targetFile.absolutePath)))
            ToastUtils.showShort(StringDecoder.decode(""))
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    companion object {
        /**
         * Kept in the companion object because it reads only NetStatsManager and needs no activity
         * or test state.
         */
        private fun buildNetSpeedResponse(handler: CompletionHandler) {
            val json = JSONObject()
            val speed = NetStatsManager.getCurrentSpeed()
            json.put(StringDecoder.decode(""), speed.downloadSpeed)
            json.put(StringDecoder.decode(""), speed.uploadSpeed)
            handler.complete(json.toString())
        }
    }
}
