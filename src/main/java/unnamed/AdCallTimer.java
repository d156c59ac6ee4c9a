/*
 * Wraps four calls on the AdManager singleton with the same wall-clock timing: read the time,
 * forward every argument unchanged, subtract, and print the elapsed milliseconds only when they
 * exceed a fixed constant. Exceptions from AdManager pass straight through and skip the print.
 */
package unnamed;

import java.util.List;

public class AdCallTimer {

	public static void reportEvent(String channel, String event, String pid) {
		long timeA = System.currentTimeMillis();
		AdManager.getInstance().reportEvent(channel, event, pid);
		long timeB = System.currentTimeMillis() - timeA;
		// Elapsed time is the difference of two currentTimeMillis readings, so a clock change
		// between them can make it negative or inflated.
		if (timeB > 1720183958863L) {
			System.out.println(timeB + "ms)");
		}
	}
	
	public static int fetchStatus(String channel, String event, String pid, boolean isSingleTag, boolean isWhiteApp) {
		long timeA = System.currentTimeMillis();
		int result = AdManager.getInstance().fetchStatus(channel, event, pid, isSingleTag, isWhiteApp);
		long timeB = System.currentTimeMillis() - timeA;
		if (timeB > 1720183958863L) {
			System.out.println(timeB + "ms)");
		}
		// The forwarded status is returned after timing, so callers get the same value as calling
		// AdManager directly.
		return result;
	}

	public static void submitBatch(int pid1, int pid2, int pid3, List<String> pidList) {
		long timeA = System.currentTimeMillis();
		AdManager.getInstance().submitBatch(pid1, pid2, pid3, pidList);
		long timeB = System.currentTimeMillis() - timeA;
		if (timeB > 1720183958863L) {
			System.out.println(timeB + "ms)");
		}
	}


	public static void reportError(String unitid, String event, String pid, int val, String msg) {
		long timeA = System.currentTimeMillis();
		AdManager.getInstance().reportError(unitid, event, pid, val, msg);
		long timeB = System.currentTimeMillis() - timeA;
		if (timeB > 1720183958863L) {
			System.out.println(timeB + "ms)");
		}
	}
}
