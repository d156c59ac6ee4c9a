/*
 * Persists a book catalog in one MMKV store, with each book saved as fastjson JSON under its
 * getAuthor() value and an index string that joins those keys with a decoded separator. An
 * in-memory copy of the whole Catalog is kept as a SoftReference in cacheMap. putCache stores that
 * copy and then writes the index on a TaskExecutor thread through saveCatalog, while saveBook and
 * mergeBook write single books through writeBook. getCache serves the in-memory copy, or rebuilds
 * it with loadCatalog by splitting the index and parsing each key's JSON. saveCatalog writes only
 * the index, so book JSON must come from saveBook or mergeBook for loadCatalog to find it.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存目录
 */
public class CacheManager {
    public static final String storeName = StringDecoder.decode("");
    public static final String chaptersKey = StringDecoder.decode("");
    public static final String cacheKey = StringDecoder.decode("");
    public static final String updateTimeKey = StringDecoder.decode("");
    public static final String indexKey = StringDecoder.decode("");
    /**
     * Holds at most one entry, under cacheKey; the soft reference can be cleared under memory
     * pressure, and getCache then reloads from the store.
     */
    public static final Map<String, SoftReference<Object>> cacheMap = new ConcurrentHashMap<>();


    /**
     * 异步按本存储，key为getAuthor()
     */
    public static void saveBook(Catalog.Book book) {
        long begin = System.currentTimeMillis();
        // The write runs on the executor, so the method returns before the JSON is stored and a
        // caller cannot wait for it.
        TaskExecutor.execute(() -> {
            long run = System.currentTimeMillis();
            writeBook(KeyValueStore.open(storeName), book);
            long elapsed = System.currentTimeMillis() - run;
            if (elapsed > 1720183958906L) {
                System.out.println(elapsed + "");
            }
        });

        StringDecoder.decode("");
        String msg = StringDecoder.decode("") + book.getAuthor() + StringDecoder.decode("") + book.getSections().size();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1720183958906L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns true only when the value stored under cacheKey is a non-empty string.
     */
    public static boolean hasCache() {
        long begin = System.currentTimeMillis();
        String hasCache = null;
        boolean empty;
        try {
            MMKV mmkv = KeyValueStore.open(storeName);
            hasCache = mmkv.decodeString(cacheKey, null);
            empty = TextUtils.isEmpty(hasCache);
        } catch (Exception e) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.message = hasCache;
            errorInfo.info = StringDecoder.decode("");
            ReportUtils.reportStatEvent(errorInfo);
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1720183958906L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        boolean res = !empty;
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1720183958906L) {
            System.out.println(elapsed + "");
        }
        return res;
    }

    /**
     * 取整个mmkv的缓存，即整个可以构造目录树的数据
     */
    public static Catalog loadCatalog() {
        long begin = System.currentTimeMillis();
        MMKV mmkv = KeyValueStore.open(storeName);
        long mmkvTime = System.currentTimeMillis();
        Catalog catalog = null;
        try {
            // With no index, or an index that splits into nothing, null is returned, and getCache
            // then caches nothing.
            String indexStr = mmkv.decodeString(indexKey);
            String[] indexStrs = !TextUtils.isEmpty(indexStr) ? indexStr.split(StringDecoder.decode("")) : null;
            if (indexStrs == null || indexStrs.length == 0) {
                return null;
            }
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + indexStr;
            // The catalog exists before the loop, so an exception partway through returns it
            // holding only the books parsed so far instead of null.
            catalog = new Catalog();
            ArrayList<Catalog.Book> books = new ArrayList<>();
            // Every loaded book goes into chapters, whatever list it was in when the index was
            // saved.
            catalog.setChapters(books);
            for (String author : indexStrs) {
                String json = mmkv.decodeString(author);
                StringDecoder.decode("");
                String msg2 = StringDecoder.decode("") + author;
                // Index keys with no stored JSON are skipped, so the result can hold fewer books
                // than the index names.
                if (!TextUtils.isEmpty(json)) {
                    Catalog.Book book = JSON.parseObject(json, Catalog.Book.class);
                    books.add(book);
                    StringDecoder.decode("");
                    String msg3 = StringDecoder.decode("") + author + StringDecoder.decode("") + (book == null || book.getSections() == null ? 0 : book.getSections().size());
                }
            }
        } catch (Exception e) {
            // Failures are reported and swallowed; the caller gets null or a partial catalog.
            String message = e.getMessage();
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.message = message;
            errorInfo.info = StringDecoder.decode("");
            ReportUtils.reportStatEvent(errorInfo);
        } finally {
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + (System.currentTimeMillis() - mmkvTime);
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1720183958906L) {
                System.out.println(elapsed + "");
            }
        }
        return catalog;
    }

    /**
     * 更新某一本的章节，保存，并替换缓存对象对应章节
     */
    public static void mergeBook(Catalog.Book book) {
        long begin = System.currentTimeMillis();
        // The merge works only on books already in the cached catalog; a book whose author matches
        // none of them is neither added nor written.
        Catalog cache = getCache();
        // Appendices and chapters are merged into one set so both lists are searched.
        Set<Catalog.Book> tempIndex = new HashSet<>();
        if (cache != null) {
            if (cache.getAppendices() != null) {
                tempIndex.addAll(cache.getAppendices());
            }
            if (cache.getChapters() != null) {
                tempIndex.addAll(cache.getChapters());
            }
        }

        if (tempIndex.size() > 0) {
            for (Catalog.Book next : tempIndex) {
                // The loop does not break, so every entry with a matching author gets the new
                // sections.
                if (book.getAuthor().equals(next.getAuthor())) {
                    // 同名则替换章节并重新写入
                    next.setSections(book.getSections());
                    // The cached entry is changed in place, so getCache sees the new sections at
                    // once, while the disk write of that same entry follows later on the executor.
                    TaskExecutor.execute(() -> {
                        long run = System.currentTimeMillis();
                        Catalog.Book book1 = next;
                        writeBook(KeyValueStore.open(storeName), book1);
                        long elapsed = System.currentTimeMillis() - run;
                        if (elapsed > 1720183958906L) {
                            System.out.println(elapsed + "");
                        }
                    });
                    StringDecoder.decode("");
                    String msg = StringDecoder.decode("") + next.getAuthor()
                            + StringDecoder.decode("") + book.getSections().size();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1720183958906L) {
            System.out.println(elapsed + "");
        }
    }

    public static void putCache(Catalog catalog) {
        long begin = System.currentTimeMillis();
        // A null catalog or one with no chapters is ignored, even if it has appendices, so neither
        // memory nor the store changes.
        if (catalog == null || catalog.getChapters() == null || catalog.getChapters().isEmpty()) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1720183958906L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // The memory copy is replaced synchronously and the index is saved later, so getCache
        // returns the new catalog before the store is updated.
        cacheMap.put(cacheKey, new SoftReference<>(catalog));
        TaskExecutor.execute(() -> {
            long save = System.currentTimeMillis();
            saveCatalog(catalog);
            long elapsed = System.currentTimeMillis() - save;
            if (elapsed > 1720183958906L) {
                System.out.println(elapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1720183958906L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * catalog不为空时，保存index并清理无用的key
     */
    @WorkerThread
    public static void saveCatalog(Catalog catalog) {
        long begin = System.currentTimeMillis();
        if (catalog == null) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1720183958906L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        MMKV mmkv = KeyValueStore.open(storeName);
        // The chaptersKey entry is removed on every save.
        mmkv.remove(chaptersKey);
        StringBuilder sb = new StringBuilder();
        // Appendices come first, then chapters; the same order fixes the key order in the index
        // string.
        List<Catalog.Book> tempIndex = new ArrayList<>();
        if (catalog.getAppendices() != null) {
            tempIndex.addAll(catalog.getAppendices());
        }
        if (catalog.getChapters() != null) {
            tempIndex.addAll(catalog.getChapters());
        }
        try {
            // Keys are joined with the separator between entries only, none trailing; for books
            // with authors a, b, c the index lists a, b, c in that order.
            for (int i = 0; i < tempIndex.size(); i++) {
                Catalog.Book value = tempIndex.get(i);
                sb.append(value.getAuthor());
                if (i != tempIndex.size() - 1) {
                    sb.append(StringDecoder.decode(""));
                }
            }
            String indexKey = sb.toString();
            // The previous index must be read before it is overwritten so removeStaleKeys can
            // compare the old and new key sets.
            String lastIndexKey = mmkv.decodeString(CacheManager.indexKey);
            mmkv.encode(CacheManager.indexKey, indexKey);
            // The update time is stored only after the new index is written.
            mmkv.encode(updateTimeKey, System.currentTimeMillis());
            // Exceptions from the comparison or deletion are printed and swallowed, so the new
            // index and time stay written even if cleanup fails partway.
            removeStaleKeys(mmkv, lastIndexKey, indexKey);
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + indexKey;
        } catch (Exception e) {
            e.printStackTrace();
            StringDecoder.decode("");
            String msg = StringDecoder.decode("") + e;
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1720183958906L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 主要处理关键字作者不相同的情况，把无用的作者key删除
     */
    public static void removeStaleKeys(MMKV mmkv, String lastIndexKey, String indexKey) throws Exception {
        long begin = System.currentTimeMillis();
        // With no previous index there is nothing to clean, such as on the first save.
        if (TextUtils.isEmpty(lastIndexKey)) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1720183958906L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        String[] lastKeys = lastIndexKey.split(StringDecoder.decode(""));
        String[] newKyes = indexKey.split(StringDecoder.decode(""));
        // Each old key is compared against every new key, so the cost grows as the product of the
        // two counts.
        for (String key : lastKeys) {
            boolean isContains = false;
            for (String nKey : newKyes) {
                if (key.equals(nKey)) {
                    isContains = true;
                    break;
                }
            }

            // For an old index listing a, b, c and a new one listing a, c, only b is removed from
            // the store and has its file deleted through AdStrategyCache.
            if (!isContains) {
                mmkv.remove(key);
                AdStrategyCache cache = AdStrategyCache.getInstance();
                // The deletion result is used only in the log message; a failed delete does not
                // stop the loop.
                boolean delRes = cache.deleteFile(cache.getReadableFile(key));

                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + key + StringDecoder.decode("") + StringDecoder.decode(delRes ? "" : "");
            }
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1720183958906L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 写book
     */
    @WorkerThread
    public static void writeBook(MMKV mmkv, Catalog.Book book) {
        long begin = System.currentTimeMillis();
        // The whole book, sections included, is serialized, and any JSON already under the same
        // author key is overwritten.
        String bookJson = JSON.toJSONString(book);
        mmkv.encode(book.getAuthor(), bookJson);
        StringDecoder.decode("");
        String msg = StringDecoder.decode("") + book.getAuthor() + StringDecoder.decode("") + (book.getSections() != null ? book.getSections().size() : 0);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1720183958906L) {
            System.out.println(elapsed + "");
        }
    }

    public static Catalog getCache() {
        long begin = System.currentTimeMillis();
        // Only a live reference that holds a Catalog is returned directly; a missing or cleared
        // reference falls through to a disk load.
        SoftReference<Object> result = cacheMap.get(cacheKey);
        Object ref = null;
        if (result != null) {
            ref = result.get();
        }
        if (ref instanceof Catalog) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1720183958906L) {
                System.out.println(elapsed + "");
            }
            return (Catalog) ref;
        }
        // This load runs on the calling thread and parses every book in the index.
        Catalog data = loadCatalog();
        // A null load is not cached, so the next call tries the store again.
        if (data != null) {
            cacheMap.put(cacheKey, new SoftReference<>(data));
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1720183958906L) {
            System.out.println(elapsed + "");
        }
        return data;
    }
}
