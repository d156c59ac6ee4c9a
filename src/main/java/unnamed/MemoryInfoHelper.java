/*
 * Gathers memory statistics for the current process, and separately offers a static routine that
 * clears a field held by the input method manager. The constructor fills the shared public fields:
 * a system service, a one-element array with this process id, and a method found by reflection.
 * getMemoryInfo invokes that method with them, and describeMemory formats its result together with
 * Java and native heap sizes. Every service, class, method, field and label name comes from
 * StringDecoder.decode.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 内存信息获取的辅助类
 * 
 */
public class MemoryInfoHelper
{

	/**
	 * This stays null when the constructor's lookup fails, and then getMemoryInfo and
	 * describeMemory both return null.
	 */
	public Method memoryInfoMethod = null;
	public ActivityManager activityManager = null;
	/**
	 * Holds only the calling process id, since the reflected method takes an int array of process
	 * ids and only its first result is read back.
	 */
	public int[] pids = null;

	public MemoryInfoHelper(Context ctx)
	{
		// Any failure here is swallowed and leaves the later fields null; callers see it only as a
		// null result from getMemoryInfo.
		try
		{
			activityManager = (ActivityManager) ctx.getSystemService(StringDecoder.decode(""));
			int pid = android.os.Process.myPid();
			pids = new int[]
				{ pid };
			// The method is looked up by name with a single int[] parameter, which matches the
			// one-element argument array passed in getMemoryInfo.
			memoryInfoMethod = Class.forName(StringDecoder.decode("")).getDeclaredMethod(StringDecoder.decode(""), new Class[]
				{ int[].class });
		}
		catch (Exception e)
		{
		}
	}

	public static void fixInputMethodLeak(Activity activity)
	{
		if (activity == null)
		{
			return;
		}
		// count is tested before each increment at 1, 2, 3 and 4, so the body runs at most four
		// times; a pass that reaches the field breaks out early.
		int count = 1;
		while (count++ != 5)
		{
			try
			{
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode(""));
				if (imm != null)
				{
					Method windowTokenMethod = InputMethodManager.class.getMethod(StringDecoder.decode(""), IBinder.class);
					if (windowTokenMethod != null)
						windowTokenMethod.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
					Field viewField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(""));
					if (viewField != null)
					{
						// The field is declared rather than public, so it must be made accessible
						// before it can be set to null.
						viewField.setAccessible(true);
						viewField.set(imm, null);
						break;
					}
				}
			}
			catch (Exception e)
			{
				// A failure on one pass is printed, and the next pass starts again from the
				// service lookup.
				e.printStackTrace();
			}
		}
	}

	public String describeMemory()
	{
		String retString = null;
		Debug.MemoryInfo memoryInfo = getMemoryInfo();
		if (memoryInfo != null)
		{

			retString = StringDecoder.decode("") + memoryInfo.dalvikPss
					+ StringDecoder.decode("") + memoryInfo.dalvikSharedDirty
					+ StringDecoder.decode("") + memoryInfo.dalvikPrivateDirty
					+ StringDecoder.decode("") + memoryInfo.nativePss
					+ StringDecoder.decode("") + memoryInfo.nativeSharedDirty
					+ StringDecoder.decode("") + memoryInfo.nativePrivateDirty
					+ StringDecoder.decode("") + memoryInfo.otherPss
					+ StringDecoder.decode("") + memoryInfo.otherSharedDirty
					+ StringDecoder.decode("") + memoryInfo.otherPrivateDirty + StringDecoder.decode("");

			long javaMax = Runtime.getRuntime().totalMemory();
			long javaFree = Runtime.getRuntime().freeMemory();

			// javaMax is Runtime.totalMemory, the heap currently reserved, not maxMemory; dividing
			// by 1024 twice gives megabytes, e.g. 8,388,608 bytes gives 8.0.
			retString += StringDecoder.decode("") + javaMax / 1024f / 1024f + StringDecoder.decode("");
			retString += StringDecoder.decode("") + ((javaMax - javaFree) / 1024f / 1024f) + StringDecoder.decode("");
			// Free Java memory is divided by 1024 only once, so it is reported in kilobytes,
			// unlike the two megabyte values before it.
			retString += StringDecoder.decode("") + javaFree / 1024f + StringDecoder.decode("");

			final long SHIFT_KB = 10;
			// Shifting right by 10 divides by 1024 and turns bytes into whole kilobytes, e.g.
			// 2,097,152 >> 10 = 2048.
			long heapSize = Debug.getNativeHeapSize() >> SHIFT_KB;
			long heapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> SHIFT_KB;
			long heapFreeSize = Debug.getNativeHeapFreeSize() >> SHIFT_KB;
			retString += StringDecoder.decode("") + heapSize
					+ StringDecoder.decode("") + heapAllocatedSize
					+ StringDecoder.decode("") + heapFreeSize + StringDecoder.decode("");
		}
		return retString;
	}

	public final Debug.MemoryInfo getMemoryInfo()
	{
		Debug.MemoryInfo[] myMemoryInfo;
		if (memoryInfoMethod != null)
		{
			try
			{
				myMemoryInfo = (Debug.MemoryInfo[]) (memoryInfoMethod.invoke(activityManager, new Object[]
					{ pids }));
				// Only the first entry is read, which matches the single pid passed in.
				return myMemoryInfo[0];
			}
			catch (Exception e)
			{
			}
		}
		// Reached when the lookup failed or the invocation threw, including on an empty result
		// array.
		return null;
	}

}
