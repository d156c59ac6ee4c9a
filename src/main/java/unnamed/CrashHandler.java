/*
 * Installs itself as the process-wide default uncaught-exception handler, turns each throwable
 * into a crash file of key=value lines on external storage, and later shows saved files to the
 * user. install keeps the previous default handler and the context; uncaughtException puts that
 * handler back, runs handleException through reportException, then either ends the process itself
 * or passes the crash on to the previous handler, depending on reportMode. handleException fills
 * the shared deviceInfo properties with package, build, storage and memory data, custom key-values
 * and the cause chain. saveCrashLog then sets the blocking or warning flag from keywords in the
 * trace and writes the file. sendPendingReports lists saved files and, for one of them, either
 * starts SendReportThread to show a tip or posts a notification that opens CrashReportDialog. Most
 * paths read the context set by install, so install should come first.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blizzard.tool.statistics.R;
import com.blizzard.tool.statistics.internal.crashreport.CrashReportDialog;
import com.blizzard.tool.statistics.internal.crashreport.ReportingInteractionMode;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Application崩溃处理，捕获崩溃信息并本地保存
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Every string constant here is built by StringDecoder when the class loads. They serve as
	 * deviceInfo property keys, as keywords searched for in the stack trace, and as parts of crash
	 * file names.
	 */
	public static final String TAG = StringDecoder.decode("");

	public static final String KEY_VERSION_NAME = StringDecoder.decode("");

	public static final String KEY_VERSION_CODE = StringDecoder.decode("");

	public static final String KEY_RESERVED = StringDecoder.decode("");

	public static final String KEY_PACKAGE_NAME = StringDecoder.decode("");

	public static final String KEY_FILES_PATH = StringDecoder.decode("");

	// / 设备信息---------------------------------------------------------------------//
	public static final String KEY_MODEL = StringDecoder.decode("");

	public static final String KEY_ANDROID_VERSION = StringDecoder.decode("");

	public static final String KEY_BOARD = StringDecoder.decode("");

	public static final String KEY_BRAND = StringDecoder.decode("");

	public static final String KEY_DEVICE = StringDecoder.decode("");

	public static final String KEY_DISPLAY = StringDecoder.decode("");

	public static final String KEY_FINGERPRINT = StringDecoder.decode("");

	public static final String KEY_HOST = StringDecoder.decode("");

	public static final String KEY_ID = StringDecoder.decode("");

	public static final String KEY_PRODUCT_MODEL = StringDecoder.decode("");

	public static final String KEY_PRODUCT_VERSION = StringDecoder.decode("");

	public static final String KEY_TAGS = StringDecoder.decode("");

	public static final String KEY_BUILD_TIME = StringDecoder.decode("");

	public static final String KEY_BUILD_TYPE = StringDecoder.decode("");

	public static final String KEY_USER = StringDecoder.decode("");

	public static final String KEY_TOTAL_STORAGE = StringDecoder.decode("");

	public static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode("");

	public static final String KEY_CUSTOM_DATA = StringDecoder.decode("");

	public static final String KEY_STACK_TRACE = StringDecoder.decode("");

	/**
	 * saveCrashLog sets isBlockingCrash only when the trace contains both this keyword and
	 * KEYWORD_SECONDARY.
	 */
	public static final String KEYWORD_PRIMARY = StringDecoder.decode("");

	public static final String KEYWORD_SECONDARY = StringDecoder.decode("");

	/**
	 * Checked only when the two keywords above are not both present; a match sets isWarningCrash.
	 */
	public static final String KEYWORD_WARNING = StringDecoder.decode("");

	public static final String KEY_EXTRA_INFO = StringDecoder.decode("");

	public static final String KEY_DENSITY = StringDecoder.decode("");

	public static final String KEY_MAX_MEMORY = StringDecoder.decode("");
	
	public static final String KEY_SPARE = StringDecoder.decode("");

	/**
	 * saveCrashLog starts the file name with CRASH_FILE_PREFIX only when deviceInfo already holds
	 * this key; no method here puts it.
	 */
	public static final String KEY_REPORT_ID = StringDecoder.decode("");

	/**
	 * allHavePrefix tests saved names against this prefix, and sendPendingReports uses the result
	 * to choose between a thread and a notification in NOTIFICATION mode.
	 */
	public static final String CRASH_FILE_PREFIX = StringDecoder.decode("");

	public static final String CRASH_FILE_SUFFIX = StringDecoder.decode("");
	/**
	 * Intent extra key that carries the crash file path to CrashReportDialog.
	 */
	public static final String EXTRA_CRASH_FILE = StringDecoder.decode("");

	/**
	 * Created lazily by getInstance; the implicit public constructor still allows other instances,
	 * and sendPendingReports posts its notification through this one.
	 */
	public static CrashHandler instance;

	public Context context;

	/**
	 * The handler that was the default before install; it is restored before reporting and
	 * receives the crash in SILENT mode.
	 */
	public Thread.UncaughtExceptionHandler defaultHandler;

	/**
	 * Shared accumulator filled by collectDeviceInfo and handleException and rewritten by
	 * saveCrashLog; entries persist between reports, so a later report overwrites only the keys it
	 * puts again.
	 */
	public Properties deviceInfo = new Properties();

	/**
	 * Static, so setUri on any instance changes the value for all of them.
	 */
	public static Uri sharedUri;

	// 自定义的键-值，写入崩溃文件
	public Map<String, String> customData = new HashMap<String, String>();

	/**
	 * With the default SILENT mode, a crash goes on to the previous handler instead of ending the
	 * process here.
	 */
	public ReportingInteractionMode reportMode = ReportingInteractionMode.SILENT;

	/**
	 * Holds the resource ids read by the toast and notification code; Bundle.getInt returns 0 for
	 * a key that is absent.
	 */
	public Bundle extras = new Bundle();

	/**
	 * Cached by getReportDir on its first call.
	 */
	public String reportDir = null;

	/**
	 * Reset at the start of each save by handleException and set by saveCrashLog; while either
	 * flag is set, onCrashReported is skipped.
	 */
	public boolean isBlockingCrash = false;

	public boolean isWarningCrash = false;

	/**
	 * 获取CrashHandler实例 ,单例模式
	 * 
	 * @return CrashHandler实例
	 */
	public static synchronized CrashHandler getInstance() {
		// The method is synchronized, so two threads cannot both see null and create two
		// instances.
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			// Restoring the previous default first means an exception thrown while reporting goes
			// to that handler and does not re-enter this one.
			restoreDefaultHandler();
			reportException(ex);
		} catch (Exception e) {
		}

		// The 4000 ms pause gives the toast thread started in handleException time to show before
		// the process is killed below.
		if (reportMode == ReportingInteractionMode.TOAST) {
			try {
				Thread.sleep(4000);
			} catch (InterruptedException e) {
				CrashLogger.error(TAG, StringDecoder.decode(""), e);
			}
		}

		if (reportMode != ReportingInteractionMode.SILENT) {

			StringDecoder.decode("");
			try {
				// Loads the app's display label to prefix the logged crash message.
				CharSequence appName = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 0)
						.loadLabel(this.context.getPackageManager());
				CrashLogger.error(TAG, appName + StringDecoder.decode("") + ex.getMessage(), ex);
			} catch (PackageManager.NameNotFoundException e) {
				CrashLogger.error(TAG, StringDecoder.decode(""), e);
			} finally {

				// Because it sits in finally, the process is killed even when the label lookup
				// throws NameNotFoundException.
				CrashLogger.info(TAG, StringDecoder.decode("") + android.os.Process.myPid(), this);
				android.os.Process.killProcess(android.os.Process.myPid());
				// Follows killProcess as a second way to end the process, with exit status 10.
				System.exit(10);
			}
		} else {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	/**
	 * 获取崩溃报告目录中保存的崩溃文件名
	 * 
	 * @return 崩溃文件名，无法获取时返回null
	 */
	public String[] getCrashFiles() {
		// Without a context this returns null, which sendPendingReports treats as nothing to send.
		if (context == null) {
			return null;
		}

		File filesDir = new File(getReportDir());
		if (filesDir == null) {
			return null;
		}

		// File.list returns null if the directory cannot be read; the filter keeps only names with
		// the decoded ending.
		return filesDir.list(new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name != null && name.endsWith(StringDecoder.decode(""));
			}
		});
	}

	/**
	 * The method is synchronized on the instance while the field it writes is static.
	 */
	public synchronized void setUri(Uri uri) {
		sharedUri = uri;
	}

	/**
	 * 设置错误的发送模式，包括是否有提示或者静默发送
	 * 
	 * @param reportMode
	 *            交互模式
	 */
	public void setReportMode(ReportingInteractionMode reportMode) {
		this.reportMode = reportMode;
	}

	/**
	 * 将错误保存到文件中
	 * 
	 * @return 返回文件路径
	 */
	public final String saveCrashLog() {
		// Stays null if anything fails, so callers get null instead of a path.
		String fileName = null;
		FileOutputStream trace = null;
		try {
			CrashLogger.debug(TAG, StringDecoder.decode(""));
			final long timestamp = System.currentTimeMillis();
			final String reportId = deviceInfo.getProperty(KEY_REPORT_ID);
			// The path is the report directory, then CRASH_FILE_PREFIX only when a report id is
			// present, then a decoded part, the millisecond timestamp and CRASH_FILE_SUFFIX.
			fileName = getReportDir()
					+ (reportId != null ? CRASH_FILE_PREFIX : "") + StringDecoder.decode("") + timestamp
					+ CRASH_FILE_SUFFIX;
			File errorfile = new File(fileName);
			// Opened in append mode, so a second save within the same millisecond adds to the
			// existing file.
			trace = new FileOutputStream(errorfile, true);

			CrashLogger.info(TAG, fileName, this);

			String stackTrace = deviceInfo.getProperty(KEY_STACK_TRACE);
			if (stackTrace.contains(KEYWORD_PRIMARY) && stackTrace.contains(KEYWORD_SECONDARY)) {
				isBlockingCrash = true;
			} else if (stackTrace.contains(KEYWORD_WARNING)) {
				isWarningCrash = true;
			}

			// Each match of the decoded pattern becomes a newline, and the filtered trace is
			// stored back so the file receives it.
			String filterTrace = stackTrace.replaceAll(StringDecoder.decode(""), "\n");
			deviceInfo.setProperty(KEY_STACK_TRACE, filterTrace);

			// The file header and key=value lines come from writeProperties; the stream is closed
			// here because writeProperties only flushes.
			writeProperties(trace, deviceInfo);
			trace.flush();
			trace.close();
		} catch (Exception e) {
			CrashLogger.error(TAG, StringDecoder.decode(""), e);
			fileName = null;
		}

		return fileName;
	}

	public void setExtras(Bundle extras) {
		this.extras = extras;
	}

	/**
	 * The current default is read before this handler replaces it, so the previous one can be
	 * restored later.
	 */
	public void install(Context context) {
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		this.context = context;
	}

	/**
	 * 处理异常：收集设备信息与堆栈并保存到文件。<br/>
	 * 可捕获的异常可以使用{@link #reportException(Throwable)}方法进行处理
	 * 
	 * @param ex
	 * @param mode
	 *            如果为null则使用默认的reportMode
	 */
	public void handleException(Throwable ex, ReportingInteractionMode mode) {
		// A null mode falls back to reportMode; reportException always passes reportMode itself.
		if (mode == null) {
			mode = reportMode;
		}
		// A null throwable is replaced by a new Exception so the getMessage and printStackTrace
		// calls below have an object.
		if (ex == null) {
			ex = new Exception(StringDecoder.decode(""));
		}

		// The toast runs on a new thread with its own Looper, because the crashing thread may have
		// none; Looper.loop keeps that thread alive, and duration 1 equals Toast.LENGTH_LONG.
		if (mode == ReportingInteractionMode.TOAST) {
			new Thread() {
				public void run() {
					Looper.prepare();
					Toast.makeText(CrashHandler.this.context, CrashHandler.this.extras.getInt(StringDecoder.decode("")), 1).show();
					Looper.loop();
				}
			}.start();
		}

		collectDeviceInfo(this.context);

		deviceInfo.put(KEY_CUSTOM_DATA, this.formatCustomData());

		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		// Writer.append writes the text "null" when the message is null.
		printWriter.append(ex.getMessage());
		ex.printStackTrace(printWriter);

		CrashLogger.log(ex);
		// printStackTrace already writes the Caused by sections, so each cause here is written a
		// second time as its own full trace.
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}

		deviceInfo.put(KEY_STACK_TRACE, stringWriter.toString());
		printWriter.close();

		isBlockingCrash = false;
		isWarningCrash = false;

		// Runs saveCrashLog, which decides the two flags reset just above.
		String fileName = saveCrashLog();

		CrashLogger.info(TAG, fileName, this);
		// Only crashes without either flag reach onCrashReported, and only in SILENT or TOAST
		// mode.
		if (!isBlockingCrash && !isWarningCrash) {
			if (mode == ReportingInteractionMode.SILENT || mode == ReportingInteractionMode.TOAST) {
				onCrashReported(this.context, null);
			} else if (mode == ReportingInteractionMode.NOTIFICATION) {

			}
		}
	}

	/**
	 * Static accessors through which the inner thread classes reach this instance's fields and
	 * methods.
	 */
	public static Context getContext(CrashHandler that) {
		return that.context;
	}

	public static Bundle getExtras(CrashHandler that) {
		return that.extras;
	}

	public static Context setContext(CrashHandler that, Context context) {
		that.context = context;
		return context;
	}

	public static void showCrashTipFor(CrashHandler that, Context context, String fileName) {
		that.showCrashTip(context, fileName);
	}

	/**
	 * Returns true for an empty array; sendPendingReports never passes one because it returns
	 * early on an empty list.
	 */
	public boolean allHavePrefix(String props[]) {
		for (String prop : props) {
			if (!prop.startsWith(CRASH_FILE_PREFIX)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The file name goes to LogFileWriter before the tip is shown; the toast uses the handler's
	 * context, not the context parameter.
	 */
	public final void showCrashTip(Context context, String fileName) {
		LogFileWriter.append(fileName);
		LogFileWriter.record(fileName);

		Thread t = new Thread() {
			public void run() {
				Looper.prepare();
				Toast.makeText(getContext(CrashHandler.this), R.string.crash_tip, Toast.LENGTH_LONG).show();
				Looper.loop();
			}
		};
		t.start();
	}

	/**
	 * Does nothing when install found no previous default handler.
	 */
	public void restoreDefaultHandler() {
		if (defaultHandler != null) {
			Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
		}
	}

	/**
	 * Override to change the behaviour when a crash has finished reporting.
	 * 
	 * @param context
	 *            上下文
	 * @param reportId
	 *            the reportId of this crash, may be null
	 */
	public void onCrashReported(Context context, String reportId) {
	}

	/**
	 * Reuses notification id 1008 and cancels it first, so at most one crash notification is shown
	 * at a time.
	 */
	public void showNotification(String crashFile) {
		NotificationManager notificationManager = (NotificationManager) this.context
				.getSystemService(StringDecoder.decode(""));

		// The icon comes from extras when that key is present and otherwise falls back to the
		// system error icon; the text ids have no fallback, so a missing key gives 0.
		int icon = this.extras.containsKey(StringDecoder.decode("")) ? this.extras.getInt(StringDecoder.decode("")) : android.R.drawable.stat_notify_error;
		CharSequence tickerText = this.context.getText(this.extras.getInt(StringDecoder.decode("")));

		long when = System.currentTimeMillis();
		CharSequence contentTitle = this.context.getText(this.extras.getInt(StringDecoder.decode("")));
		CharSequence contentText = this.context.getText(this.extras.getInt(StringDecoder.decode("")));

		notificationManager.cancel(1008);
		Intent notificationIntent = new Intent(this.context, CrashReportDialog.class);
		notificationIntent.putExtra(EXTRA_CRASH_FILE, crashFile);
		CrashLogger.info(TAG, crashFile, this);
		// Each PushAutoTrackHelper call receives the same arguments as the getActivity or notify
		// call it sits beside.
		PushAutoTrackHelper.hookIntentGetActivity(this.context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so the
		// dialog gets the newest file path.
		PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, this.context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);
		Notification notification = builder.setSmallIcon(icon).setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent)
				.setWhen(when).setTicker(tickerText).build();

		notificationManager.notify(1008, notification);
		PushAutoTrackHelper.onNotify(notificationManager, 1008, notification);
	}

	/**
	 * 处理已保存的崩溃文件：根据交互模式启动处理线程或弹出通知。
	 */
	public void sendPendingReports() {
		String[] reportFiles = getCrashFiles();
		if (reportFiles == null || reportFiles.length <= 0) {
			return;
		}

		// True when every saved name starts with CRASH_FILE_PREFIX.
		boolean fileExistFlag = allHavePrefix(reportFiles);// 决定是执行处理线程，还是弹出通知

		// For example, in NOTIFICATION mode with all names prefixed, the thread runs; if any name
		// lacks the prefix, the notification is posted instead.
		if (reportMode == ReportingInteractionMode.SILENT || reportMode == ReportingInteractionMode.TOAST
				|| (reportMode == ReportingInteractionMode.NOTIFICATION && fileExistFlag)) {
			if (reportMode == ReportingInteractionMode.TOAST) {
				Toast.makeText(this.context, extras.getInt(StringDecoder.decode("")), 1).show();
			}
			SendReportThread sendReportThread = new SendReportThread();
			// Takes the last element of the array File.list returned; that method does not
			// guarantee any particular order.
			sendReportThread.setMessage(reportFiles[reportFiles.length - 1]);
			sendReportThread.start();

		} else if (reportMode == ReportingInteractionMode.NOTIFICATION) {
			String file = reportFiles[reportFiles.length - 1];
			CrashHandler.getInstance().showNotification(file);
		}
	}

	/**
	 * 处理已保存崩溃文件的线程，显示崩溃提示。
	 */
	public final class SendReportThread extends Thread {
		public String title = null;
		public String message = null;

		@Override
		public void run() {
			try {
				showCrashTipFor(CrashHandler.this, getContext(CrashHandler.this), message);
			} catch (Exception e) {
				CrashLogger.warn(StringDecoder.decode(""), "", this);
			}
		}

		/**
		 * Sets the handler's context only when none has been set, and never replaces an existing
		 * one.
		 */
		public void ensureContext(Context context) {
			if (getContext(CrashHandler.this) == null) {
				setContext(CrashHandler.this, context);
			}
		}

		public void setMessage(String message) {
			this.message = message;
		}

	}

	/**
	 * Gets the directory used to hold pending crash reports.
	 * 
	 * @return
	 */
	public final String getReportDir() {
		if (reportDir == null) {
			// Built once from the external storage root plus three decoded parts, then cached; the
			// result of mkdirs is not checked.
			reportDir = Environment.getExternalStorageDirectory() + StringDecoder.decode("");
			reportDir += StringDecoder.decode("");
			reportDir += StringDecoder.decode("");
			File file = new File(reportDir);
			if (!file.exists()) {
				file.mkdirs();
			}
		}
		return reportDir;
	}

	public final String formatCustomData() {
		String result = "";
		Set<Map.Entry<String, String>> entrySet = this.customData.entrySet();
		for (Map.Entry<String, String> entry : entrySet) {
			// Writes one line per entry as key, separator, value and newline; an empty map gives
			// an empty string, and the order follows the HashMap.
			result += entry.getKey() + StringDecoder.decode("") + entry.getValue() + "\n";
		}
		return result;
	}

	/**
	 * Writes a header line with a decoded label and the current date, then one raw key=value line
	 * per property with no escaping; keys and values are cast to String.
	 */
	public synchronized void writeProperties(OutputStream out, Properties properties) throws IOException {
		if (properties == null) {
			return;
		}

		// Reads the line separator from a system property and falls back to a newline when that
		// property is absent.
		String lineSeparator = System.getProperty(StringDecoder.decode(""));
		if (lineSeparator == null) {
			lineSeparator = "\n";
		}
		StringBuilder sb = new StringBuilder(200);
		// The character set comes from the decoded name, and the writer is flushed but not closed,
		// so the caller still owns the stream.
		OutputStreamWriter writer = new OutputStreamWriter(out, StringDecoder.decode(""));
		writer.write(StringDecoder.decode(""));
		writer.write(new Date().toString());
		writer.write(lineSeparator);
		Map.Entry<Object, Object> entry;
		for (Iterator<Map.Entry<Object, Object>> iter = properties.entrySet().iterator(); iter.hasNext();) {
			entry = iter.next();
			sb.append((String) entry.getKey());
			sb.append('=');
			sb.append((String) entry.getValue());
			sb.append(lineSeparator);
			writer.write(sb.toString());
			sb.setLength(0);
		}
		writer.flush();
	}

	/**
	 * 报告可捕获的异常。
	 * 
	 * @param e
	 */
	public void reportException(Throwable e) {
		handleException(e, reportMode);
	}

	public final void collectDeviceInfo(Context context) {
		// Any exception stops filling at that point; keys already put stay in deviceInfo, and the
		// error is only logged.
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			if (pi != null) {
				deviceInfo.put(KEY_VERSION_NAME, pi.versionName == null ? StringDecoder.decode("") : pi.versionName);
				deviceInfo.put(KEY_VERSION_CODE, "" + pi.versionCode);
			} else {
				deviceInfo.put(KEY_PACKAGE_NAME, StringDecoder.decode(""));
			}
			deviceInfo.put(KEY_PACKAGE_NAME, context.getPackageName());

			deviceInfo.put(KEY_MODEL, Build.MODEL);
			deviceInfo.put(KEY_ANDROID_VERSION, Build.VERSION.RELEASE);
			deviceInfo.put(KEY_BOARD, Build.BOARD);
			deviceInfo.put(KEY_BRAND, Build.BRAND);
			deviceInfo.put(KEY_DEVICE, Build.DEVICE);
			deviceInfo.put(KEY_DISPLAY, Build.DISPLAY);
			deviceInfo.put(KEY_FINGERPRINT, Build.FINGERPRINT);
			deviceInfo.put(KEY_HOST, Build.HOST);
			deviceInfo.put(KEY_ID, Build.ID);

			deviceInfo.put(KEY_PRODUCT_MODEL, Build.MODEL);

			final int versionCode = AppUtils.getAppVersionCode();
			deviceInfo.put(KEY_PRODUCT_VERSION, Build.PRODUCT + StringDecoder.decode("") + StringDecoder.decode("") + versionCode);
			deviceInfo.put(KEY_TAGS, Build.TAGS);
			deviceInfo.put(KEY_BUILD_TIME, "" + Build.TIME);
			deviceInfo.put(KEY_BUILD_TYPE, Build.TYPE);
			deviceInfo.put(KEY_USER, Build.USER);
			deviceInfo.put(KEY_TOTAL_STORAGE, "" + getTotalStorageSize());
			deviceInfo.put(KEY_AVAILABLE_STORAGE, "" + getAvailableStorageSize());
			deviceInfo.put(KEY_FILES_PATH, context.getFilesDir().getAbsolutePath());

			// MemoryInfoHelper is given the field context, while the rest of this method uses the
			// context parameter.
			String extraInfo = new MemoryInfoHelper(this.context).describeMemory();
			if (extraInfo != null) {
				deviceInfo.put(KEY_EXTRA_INFO, extraInfo);
			} else {
				deviceInfo.put(KEY_EXTRA_INFO, StringDecoder.decode(""));
			}
			final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			deviceInfo.put(KEY_DENSITY, String.valueOf(metrics.density));

			// Converts bytes to whole MiB; for example, 268435456 bytes gives 268435456 / 1024 /
			// 1024 = 256.
			deviceInfo.put(KEY_MAX_MEMORY, Integer.toString((int) (Runtime.getRuntime().maxMemory() / 1024 / 1024)) + StringDecoder.decode(""));
		} catch (Exception e) {
			CrashLogger.error(TAG, StringDecoder.decode(""), e);
		}
	}

	/**
	 * 数据目录总容量大小
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static long getTotalStorageSize() {
		String path = Environment.getDataDirectory().getPath();
		StatFs stat = new StatFs(path);
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		// Both counts are held in long before multiplying; for example, 1,000,000 blocks of 4096
		// bytes gives 4,096,000,000 bytes.
		return totalBlocks * blockSize;
	}

	/**
	 * 数据目录剩余容量大小
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static long getAvailableStorageSize() {
		String path = Environment.getDataDirectory().getPath();
		StatFs stat = new StatFs(path);
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Counts only the blocks available to the app, which can be fewer than the free blocks,
		// times the block size.
		return availableBlocks * blockSize;
	}
}
