/*
 * Ad-chain loader whose log prefix is assembled once in the constructor; each override times its
 * own body and prints the elapsed milliseconds only above a fixed constant. It reports no source,
 * never fills, skips unavailable loaders when appending, and re-inserts a started loader when a
 * primary loader exists.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class FallbackAdLoader extends AdChainLoader {

	public FallbackAdLoader(AdSlot2 slot2) {
		super(slot2);
		String prefix = StringDecoder.decode("");
		String suffix;
		// The suffix comes from the first of the four AdConfig4 checks that is true, in this
		// order; only the last branch also replaces the prefix, and if none holds the suffix stays
		// empty.
		if (AdConfig4.hasPrimary()) {
			suffix = StringDecoder.decode("");
		} else if (AdConfig4.hasBackup()) {
			suffix = StringDecoder.decode("");
		} else if (AdConfig4.hasFallback()) {
			suffix = StringDecoder.decode("");
		} else if (AdConfig4.hasDefault()) {
			suffix = StringDecoder.decode("");
			prefix = StringDecoder.decode("");
		} else {
			suffix = "";
		}
		// handlerTag and sourceKey are read after super(slot2) has run, so they hold whatever that
		// constructor set.
		logPrefix = prefix +
				StringDecoder.decode("") +
				handlerTag +
				StringDecoder.decode("") +
				slot2.getTitle() +
				StringDecoder.decode("") +
				sourceKey +
				StringDecoder.decode("") + suffix +
				StringDecoder.decode("");
	}

	@Override
	public boolean hasSource() {
		long timeA = System.currentTimeMillis();
		boolean result = false;
		long timeB = System.currentTimeMillis() - timeA;
		if (timeB > 1720183958886L) {
			System.out.println(timeB + "");
		}
		return result;
	}

	@Override
	public void startLoader(AdLoader loader) {
		long timeA = System.currentTimeMillis();
		String requestUrl = this.logPrefix +
				StringDecoder.decode("");
		// Without a primary loader the loader is only announced; otherwise it is detached,
		// announced and inserted in that order, and super.startLoader runs afterwards in both
		// cases.
		if (primaryLoader == null) {
			notifyLoader(sourceKey, loader);
		} else {
			log.append(StringDecoder.decode(""));
			detachLoader(loader, false);
			notifyLoader(sourceKey, loader);
			insertLoader(loader);
		}
		super.startLoader(loader);
		long timeB = System.currentTimeMillis() - timeA;
		if (timeB > 1720183958886L) {
			System.out.println(timeB + "");
		}
	}

	@Override
	public void loadInActivity(Activity activity, int feedIndex) {
		long timeA = System.currentTimeMillis();
		long timeB = System.currentTimeMillis() - timeA;
		if (timeB > 1720183958886L) {
			System.out.println(timeB + "");
		}
	}

	@Override
	public void appendLoader(AdLoader loader) {
		long timeA = System.currentTimeMillis();
		// Unavailable loaders return early and are never handed to super.appendLoader.
		if (!loader.isAvailable()) {
			String url = this.logPrefix + loader +
					StringDecoder.decode("");
			long timeB = System.currentTimeMillis() - timeA;
			if (timeB > 1720183958886L) {
				System.out.println(timeB + "");
			}
			return;
		}
		super.appendLoader(loader);
		long timeB = System.currentTimeMillis() - timeA;
		if (timeB > 1720183958886L) {
			System.out.println(timeB + "");
		}
	}

	@Override
	public boolean tryFill(AdLoader loader) {
		long timeA = System.currentTimeMillis();
		// The result is fixed at false whatever loader is passed in.
		boolean result = false;
		long timeB = System.currentTimeMillis() - timeA;
		if (timeB > 1720183958886L) {
			System.out.println(timeB + "");
		}
		return result;
	}

}
