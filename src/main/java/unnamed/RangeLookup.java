/*
 * Picks a Catalog.Book from the catalog that AdConfigCache.loadShowCountModel supplies, either by
 * matching a validated type against the book's year or by matching a key against its author. It
 * then finds a section whose tags include a search tag and whose level/rank range holds a
 * position, and wraps the result in an Entry. Books with no sections are passed to report, which
 * asks the shared AdStrategyCache to parse a strategy file for that book's author and title.
 * findItemNear then looks up metrics inside the entry's parent section, with their ranges shifted
 * by the entry's position.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RangeLookup {
	/**
	 * Tag used by findEntry's second pass, and also when searchKey equals the value
	 * TextHelper.orEmpty("") returns.
	 */
	public static final String FALLBACK_TAG = TextHelper.orEmpty("");
	/**
	 * Cached handle; getInstance fills it on first use.
	 */
	public static AdStrategyCache instance;

	/**
	 * Returns true when the selected book has at least one section; report runs first, so a book
	 * with no sections may trigger strategy parsing and still return false.
	 */
	public static boolean lookup (final int markerType, final String key, final int val) {
		long start = System.currentTimeMillis();
		// val is passed as rawType, so it matters only when markerType is 5.
		final Catalog.Book model = selectEntry(markerType, AdConfigCache.loadShowCountModel(), key, val);
		if (model != null) {
			report(model);
		}
		boolean result = hasItems(model);
		long end = System.currentTimeMillis() - start;
		if (end > 1720183958913L) {
			System.out.println(end + "");
		}
		return result;
	}

	public static Entry findEntry (final int markerType, @Nullable final String key, final int type, final double pos, final String searchKey) {
		long start = System.currentTimeMillis();
		final Catalog.Book model = selectEntry(markerType, AdConfigCache.loadShowCountModel(), key, type);
		if (model != null) {
			report(model);
		}
		boolean m = TextHelper.orEmpty("").equals(searchKey);
		final String its = m ? FALLBACK_TAG : searchKey;
		Entry entry = null;
		if (hasItems(model)) {
			// first look for a section tagged with the key whose range holds the position
			boolean flag = false;
			search: {
				for (Catalog.Section section : model.getSections()) {
					if (section.getTags() != null && section.getTags().size() > 0) {
						if (section.getTags().contains(its)) {
							flag = true;
							if (inRange(pos, section.getLevel(), section.getRank())) {
								// The entry's key is the book's author, not the caller's key.
								entry = createEntry(model.getAuthor(), searchKey, section, pos);
								break search;
							}
						}
					}
				}
				// no section carries the key: fall back to sections with the fallback tag
				if (!flag) {
					for (Catalog.Section section : model.getSections()) {
						if (section.getTags() != null && section.getTags().size() > 0) {
							if (section.getTags().contains(FALLBACK_TAG) && inRange(pos, section.getLevel(), section.getRank())) {
								entry = createEntry(model.getAuthor(), searchKey, section, pos);
								break search;
							}
						}
					}
				}
			}
		}
		long end = System.currentTimeMillis() - start;
		if (end > 1720183958913L) {
			System.out.println(end + "");
		}
		return entry;
	}

	/**
	 * Synchronized so that concurrent first calls assign instance only once.
	 */
	public static synchronized AdStrategyCache getInstance () {
		long start = System.currentTimeMillis();
		if (instance == null) {
			instance = AdStrategyCache.getInstance();
		}
		long end = System.currentTimeMillis() - start;
		if (end > 1720183958913L) {
			System.out.println(end + "");
		}
		return instance;
	}

	public static boolean hasItems (final Catalog.Book model) {
		long start = System.currentTimeMillis();
		// Null-safe: a null book or null section list counts as empty.
		boolean result = (model != null && model.getSections() != null && model.getSections().size() > 0);
		long end = System.currentTimeMillis() - start;
		if (end > 1720183958913L) {
			System.out.println(end + "");
		}
		return result;
	}

	@NonNull
	public static Entry findOrCreateEntry (final int markerType, @Nullable final String key, final int type, final double pos, final String searchKey) {
		long start = System.currentTimeMillis();
		Entry entry = findEntry(markerType, key, type, pos, searchKey);
		if (entry == null) {
			entry = createEntry(key, searchKey, null, pos);
		}
		long end = System.currentTimeMillis() - start;
		if (end > 1720183958913L) {
			System.out.println(end + "");
		}
		return entry;
	}

	public static Entry createEntry (final String key, final String type, final Catalog.Section section, final double pos) {
		long start = System.currentTimeMillis();
		Entry result = new Entry();
		result.key = key;
		String x = TextHelper.orEmpty("");
		// type becomes the helper's value when it equals x, otherwise it is kept as passed.
		result.type = x.equals(type) ? TextHelper.orEmpty("") : type;
		result.parent = section;
		result.position = pos;
		long end = System.currentTimeMillis() - start;
		if (end > 1720183958913L) {
			System.out.println(end + "");
		}
		return result;
	}

	/**
	 * Half-open range with bounds in either order: pos 5 with a=10, b=0 gives [0,10) and true, and
	 * pos 10 gives false.
	 */
	public static boolean inRange (final double pos, final double a, final double b) {
		long start = System.currentTimeMillis();
		double min = Math.min(a, b);
		double max = Math.max(a, b);
		boolean result = pos >= min && pos < max;
		long end = System.currentTimeMillis() - start;
		if (end > 1720183958913L) {
			System.out.println(end + "");
		}
		return result;
	}

	@Nullable
	public static Catalog.Metrics findItemNear (final double pos, final Entry entry) {
		long start = System.currentTimeMillis();
		Catalog.Metrics result = null;
		if (entry != null && entry.parent != null && entry.parent.getMetrics() != null) {
			// Negative positions never match and give null.
			if (pos >= 0) {
				// item ranges are relative to the entry's position
				double ref = entry.position;
				for (Catalog.Metrics item : entry.parent.getMetrics()) {
					// Example: position 100, width 0, depth 50 gives [100,150), so pos 120
					// matches; the first matching item wins.
					if (inRange(pos, item.getWidth() + ref, item.getDepth() + ref)) {
						result = item;
						break;
					}
				}
			}
		}
		long end = System.currentTimeMillis() - start;
		if (end > 1720183958913L) {
			System.out.println(end + "");
		}
		return result;
	}

	@Nullable
	public static Catalog.Book selectEntry (final int type, Catalog strategy, @Nullable final String key, final int rawType) {
		long start = System.currentTimeMillis();
		final int checkType = validateType(rawType);
		Catalog.Book model = null;
		if (type == 5) {
			if (strategy != null && strategy.getChapters() != null && strategy.getChapters().size() > 0) {
				TextHelper.orEmpty("");
				TextHelper.orEmpty("");
				for (Catalog.Book book : strategy.getChapters()) {
					if (checkType == book.getYear()) {
						model = book;
						break;
					}
				}
			}
		}else {
			if (!TextUtils.isEmpty(key) && strategy != null && strategy.getChapters() != null) {
				for (Catalog.Book book : strategy.getChapters()) {
					if (key.equals(book.getAuthor())) {
						model = book;
						break;
					}
				}
			}
		}
		long end = System.currentTimeMillis() - start;
		if (end > 1720183958913L) {
			System.out.println(end + "");
		}
		return model;
	}

	/**
	 * Accepts 1 to 6 and 8; 7 and every other value map to -1.
	 */
	public static int validateType (final int type) {
		long start = System.currentTimeMillis();
		if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 6 || type == 8) {
			long end = System.currentTimeMillis() - start;
			if (end > 1720183958913L) {
				System.out.println(end + "");
			}
			return type;
		}
		long end = System.currentTimeMillis() - start;
		if (end > 1720183958913L) {
			System.out.println(end + "");
		}
		return -1;
	}

	/**
	 * Acts only on a non-null book whose section list is null or empty; books with sections and
	 * null input do nothing.
	 */
	public static void report (final Catalog.Book model) {
		long start = System.currentTimeMillis();
		if (model != null && (model.getSections() == null || model.getSections().size() == 0)) {
			TextHelper.orEmpty("");
			String its = TextHelper.orEmpty("") + model.getAuthor() + TextHelper.orEmpty("");
			getInstance().parseStrategyFile(model.getAuthor(), model.getTitle());
		}
		long end = System.currentTimeMillis() - start;
		if (end > 1720183958913L) {
			System.out.println(end + "");
		}
	}

	/**
	 * Mutable holder; position is the base that findItemNear adds to metric ranges.
	 */
	public static final class Entry {
		public String code;
		public String key;
		public String type;
		public String name;
		public double position;
		public double min;
		public double max;
		public Catalog.Section parent;

		/**
		 * The string argument fills name, code and type, and position starts at minRange:
		 * create("k", 3.0, 9.0, "p") gives position 3.0, min 3.0 and max 9.0, with parent left
		 * null.
		 */
		public static Entry create (String key, double minRange, double maxRange, String pos) {
			long start = System.currentTimeMillis();
			Entry result = new Entry();
			result.key = key;
			result.min = minRange;
			result.max = maxRange;
			result.name = pos;
			result.code = pos;
			result.type = pos;
			result.position = minRange;
			long end = System.currentTimeMillis() - start;
			if (end > 1720183958913L) {
				System.out.println(end + "");
			}
			return result;
		}

		/**
		 * Dereferences parent, so it needs an entry built with a non-null section; entries from
		 * create or the fallback in findOrCreateEntry throw NullPointerException here.
		 */
		public String describe () {
			long start = System.currentTimeMillis();
			String result = TextHelper.orEmpty("") + position + TextHelper.orEmpty("") + parent.getLevel() + TextHelper.orEmpty("") + parent.getRank() + TextHelper.orEmpty("") + parent;
			long end = System.currentTimeMillis() - start;
			if (end > 1720183958913L) {
				System.out.println(end + "");
			}
			return result;
		}
	}
}
