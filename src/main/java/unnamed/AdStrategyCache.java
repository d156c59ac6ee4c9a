/*
 * Keeps one shared cache that reads ad-strategy protocol-buffer files from a subfolder of the
 * app's external files directory, turns each file with at least one table into a Book, and stores
 * it through AdConfigCache. A file that is absent, unreadable, failing to parse or holding no
 * tables is handed to the FileDownloader to load again. loadTables matches the requested tables
 * against the stored Catalog by author key and returns them to the listener in their original
 * order. It then starts downloads for the unmatched ones, and each successful download is parsed
 * again through parseStrategyFile. getInstance must be used before the file methods, since it is
 * the only shown path that sets fetcher.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.cyridor.yun.component.beans.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.Catalog.Book;
import unnamed.Catalog.Section;

public class AdStrategyCache extends Object {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static AdStrategyCache instance;
    public final Context context;
    /**
     * Name of the subfolder under the external files directory that holds every strategy file; it
     * is assigned once in the static block.
     */
    public static final String dirName;
    /**
     * Passed to getExternalFilesDir; with null, Android returns the root of the app-specific
     * external files directory rather than a typed subfolder.
     */
    public static final String fileType = null;
    /**
     * Used by parseStrategyFile through load and by downloadMissing through fetch; the constructor
     * leaves it null until setFetcher runs.
     */
    public FileDownloader fetcher;

    static {
        String strategyFolder = "";
        dirName = StringDecoder.decode(strategyFolder);
    }

    public AdStrategyCache(Context context) {
        this.context = context;
    }

    /**
     * Builds the instance from the application context and wires in a FileDownloader that is given
     * this same cache, so the returned cache always has a fetcher.
     */
    public static AdStrategyCache getInstance() {
        long handleStart=System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyCache(AppInitializer.getAppContext());
            instance.setFetcher(new FileDownloader(instance));
        }
        AdStrategyCache handleRtn=instance;
        long handleEnd=System.currentTimeMillis();
        long usedTime=handleEnd-handleStart;
        if (usedTime> 1720183958845L) {
            System.out.println(usedTime+"");
        }

        return handleRtn;
    }


    public void setFetcher(FileDownloader fetcher) {
        long handleStart=System.currentTimeMillis();
        this.fetcher = fetcher;
        long handleEnd=System.currentTimeMillis();
        long usedTime=handleEnd-handleStart;
        if (usedTime> 1720183958845L) {
            System.out.println(usedTime+"");
        }

    }

    /**
     * Any exception from reading or parsing is printed and treated like a missing file, so the
     * method never throws for a bad file; the outcome is either storing the model or asking the
     * fetcher to load the same filename and title again.
     */
    public void parseStrategyFile(String filename, String title) {
        long handleStart=System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            strategy = readStrategy(filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requires a parsed message with at least one table; a valid but empty file also falls
        // through to the reload branch.
        if (strategy != null && strategy.getAdAutoStrategyTablesList() != null &&
                strategy.getAdAutoStrategyTablesList().size() > 0) {
            // The converted Book takes the caller's title before it replaces the stored show-count
            // model.
            Book book = AdStrategyConverter.convert(strategy);
            book.setTitle(title);
            AdConfigCache.updateShowCountModel(book);
            StringDecoder.decode("");
            String debugInfo = StringDecoder.decode("")+filename+StringDecoder.decode("");

        } else {
            StringDecoder.decode("");
            String debugInfo = StringDecoder.decode("")+filename;
            // no usable cached strategy, fetch it again
            fetcher.load(filename, title);
        }
        long handleEnd=System.currentTimeMillis();
        long usedTime=handleEnd-handleStart;
        if (usedTime> 1720183958846L) {
            System.out.println(usedTime+"");
        }

    }

    /**
     * Searches chapters first and then appendices, and returns the sections of the first book
     * whose author equals key. If a chapter and an appendix both have author "a", the chapter's
     * sections win. It returns null when the catalog is null or nothing matches, and key is
     * dereferenced, so it must be non-null once either list has entries.
     */
    public final ArrayList<Section> findItemsByKey(Catalog catalog, String key) {
        long handleStart=System.currentTimeMillis();
        if (catalog == null) {
            long handleEnd=System.currentTimeMillis();
            long usedTime=handleEnd-handleStart;
            if (usedTime> 1720183958846L) {
                System.out.println(usedTime+"");
            }
            return null;
        }
        if (catalog.getChapters() != null && catalog.getChapters().size() > 0) {
            for (Book b : catalog.getChapters()) {
                if (key.equals(b.getAuthor())) {
                    ArrayList<Section> handleRtn=b.getSections();
                    long handleEnd=System.currentTimeMillis();
                    long usedTime=handleEnd-handleStart;
                    if (usedTime> 1720183958846L) {
                        System.out.println(usedTime+"");
                    }
                    return handleRtn;
                }
            }
        }
        if (catalog.getAppendices() != null && catalog.getAppendices().size() > 0) {
            for (Book b : catalog.getAppendices()) {
                if (key.equals(b.getAuthor())) {
                    ArrayList<Section> handleRtn=b.getSections();
                    long handleEnd=System.currentTimeMillis();
                    long usedTime=handleEnd-handleStart;
                    if (usedTime> 1720183958846L) {
                        System.out.println(usedTime+"");
                    }
                    return handleRtn;
                }
            }
        }
        long handleEnd=System.currentTimeMillis();
        long usedTime=handleEnd-handleStart;
        if (usedTime> 1720183958846L) {
            System.out.println(usedTime+"");
        }
        return null;
    }

    /**
     * Returns the cache path only when that file exists and can be read, otherwise null; resolving
     * the path may create the strategy directory.
     */
    public File getReadableFile(String fileName) {
        long handleStart=System.currentTimeMillis();
        File file = getCacheFile(fileName);
        if (file.exists() && file.canRead()) {
            long handleEnd=System.currentTimeMillis();
            long usedTime=handleEnd-handleStart;
            if (usedTime> 1720183958845L) {
                System.out.println(usedTime+"");
            }
            return file;
        }
        long handleEnd=System.currentTimeMillis();
        long usedTime=handleEnd-handleStart;
        if (usedTime> 1720183958845L) {
            System.out.println(usedTime+"");
        }
        return null;
    }

    /**
     * Returns null only when the file is absent or unreadable; open and parse errors propagate to
     * the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(String fileName) throws Exception {
        long handleStart=System.currentTimeMillis();
        File cache = getCacheFile(fileName);
        if (cache.exists() && cache.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy handleRtn=parseStrategy(cache);
            long handleEnd=System.currentTimeMillis();
            long usedTime=handleEnd-handleStart;
            if (usedTime> 1720183958846L) {
                System.out.println(usedTime+"");
            }
            return handleRtn;
        }
        long handleEnd=System.currentTimeMillis();
        long usedTime=handleEnd-handleStart;
        if (usedTime> 1720183958846L) {
            System.out.println(usedTime+"");
        }
        return null;
    }

    /**
     * Parses the whole stream as one AdAutoStrategy message; I/O and parse exceptions go to the
     * caller, which for parseStrategyFile means they are caught and printed.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategy(File file) throws Exception {
        long handleStart=System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy fileStrategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(
                new FileInputStream(file));
        AdAutoStrategyProto.AdAutoStrategy handleRtn=fileStrategy;
        long handleEnd=System.currentTimeMillis();
        long usedTime=handleEnd-handleStart;
        if (usedTime> 1720183958846L) {
            System.out.println(usedTime+"");
        }
        return handleRtn;
    }

    /**
     * Must run off the main thread. Every table is kept in input order in fillItems, and unmatched
     * ones are also collected in missItems. For example, with tables [A, B, C] and a stored model
     * holding A and C, the listener gets [A, B, C] with A and C filled, and only B is sent for
     * download.
     */
    @WorkerThread
    public void loadTables(ArrayList<Book> tables, AdLoadCallback2<List<Book>> listener) {
        long handleStart=System.currentTimeMillis();
        // A null or empty request still answers the listener, with an empty list, when a listener
        // is given.
        if (tables == null || tables.size() == 0) {
            if (listener != null) {
                listener.onResult(new ArrayList<Book>());
            }
            long handleEnd=System.currentTimeMillis();
            long usedTime=handleEnd-handleStart;
            if (usedTime> 1720183958846L) {
                System.out.println(usedTime+"");
            }
            return;
        }
        List<Book> missItems = new ArrayList<>();
        List<Book> fillItems = new ArrayList<>();

        // Loaded once before the loop, so every table is matched against the same stored snapshot.
        Catalog modelItems = AdConfigCache.loadShowCountModel();
        for (int i = 0; i < tables.size(); i++) {

            Book t = tables.get(i);
            ArrayList<Section> settingTables = findItemsByKey(modelItems, t.getAuthor());
            // Both a null result (no matching book) and an empty section list count as missing.
            if (settingTables != null && settingTables.size() > 0) {
                t.setSections(settingTables);
                fillItems.add(t);
                StringDecoder.decode("");
                String debugInfo = StringDecoder.decode("")+t.getAuthor()+ StringDecoder.decode("");

            } else {
                if (settingTables == null) {
                    StringDecoder.decode("");
                    String debugInfo = StringDecoder.decode("")+t.getAuthor()+ StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    String debugInfo = StringDecoder.decode("")+t.getAuthor()+ StringDecoder.decode("");
                }
                missItems.add(t);
                // 保证原有顺序不变
                fillItems.add(t);
            }
        }
        // The listener is answered before any download starts, so it sees missing tables without
        // sections.
        listener.onResult(fillItems);
        if (missItems.size() > 0) {
            downloadMissing(fillItems, missItems);
        }
        long handleEnd=System.currentTimeMillis();
        long usedTime=handleEnd-handleStart;
        if (usedTime> 1720183958846L) {
            System.out.println(usedTime+"");
        }

    }

    /**
     * Clears the stored model for this item through AdConfigCache; the text built afterwards uses
     * a section count of 0 when sections are null.
     */
    public void logTable(Book item) {
        long handleStart=System.currentTimeMillis();
        AdConfigCache.clearShowCountModel(item);

        StringDecoder.decode("");
        String debugInfo = StringDecoder.decode("")+item.getAuthor()+ StringDecoder.decode("") +(item.getSections() != null ? item.getSections().size() : 0);
        long handleEnd=System.currentTimeMillis();
        long usedTime=handleEnd-handleStart;
        if (usedTime> 1720183958846L) {
            System.out.println(usedTime+"");
        }

    }

    /**
     * Resolves the path as external files dir / dirName / fileName and creates the directory when
     * absent; the file itself is not created here.
     */
    public File getCacheFile(String fileName) {
        long handleStart=System.currentTimeMillis();
        File rootDir = context.getExternalFilesDir(fileType);
        File strategyModelDir = new File(rootDir, dirName);
        if (!strategyModelDir.exists()) {
            strategyModelDir.mkdirs();
        }
        File handleRtn=new File(strategyModelDir, fileName);
        long handleEnd=System.currentTimeMillis();
        long usedTime=handleEnd-handleStart;
        if (usedTime> 1720183958845L) {
            System.out.println(usedTime+"");
        }
        return handleRtn;
    }

    /**
     * Appends each missing table to fillTables and issues one fetch per table that has no
     * sections. The outcome of each fetch is reported on the latch, and a background task waits on
     * it without blocking this method.
     */
    public final void downloadMissing(List<Book> fillTables, List<Book> missTables) {
        long handleStart=System.currentTimeMillis();
        if (missTables.size() == 0) {
            long handleEnd=System.currentTimeMillis();
            long usedTime=handleEnd-handleStart;
            if (usedTime> 1720183958846L) {
                System.out.println(usedTime+"");
            }
            return;
        }
        // Counted to the number of missing tables, so each table must count down exactly once:
        // when skipped, on success or on failure.
        final CountDownLatch latch = new CountDownLatch(missTables.size());
        final long start = System.currentTimeMillis();
        for (Book table : missTables) {
            final String title = table.getTitle();
            final String fileName = table.getAuthor();
            fillTables.add(table);
            // A table that already carries sections needs no download and is counted down at once.
            if (table.getSections() != null && table.getSections().size() > 0) {
                latch.countDown();
                continue;
            }
            fetcher.fetch(fileName, title, new DownloadCallback() {
                @Override
                public void onSuccess(Object result) {
                    long handleStart=System.currentTimeMillis();
                    // The downloaded result is cast to String, but the file is parsed again by the
                    // name taken from the table's author.
                    onDownloadedFile((String) result);
                    long handleEnd=System.currentTimeMillis();
                    long usedTime=handleEnd-handleStart;
                    if (usedTime> 1720183958845L) {
                        System.out.println(usedTime+"");
                    }
                }

                public void onDownloadedFile(String result) {
                    long handleStart=System.currentTimeMillis();
                    // Counts down before parsing, so the waiting task can finish before the model
                    // is stored.
                    latch.countDown();
                    parseStrategyFile(fileName, title);
                    long handleEnd=System.currentTimeMillis();
                    long usedTime=handleEnd-handleStart;
                    if (usedTime> 1720183958845L) {
                        System.out.println(usedTime+"");
                    }
                }

                @Override
                public void onFail(String msg) {
                    long handleStart=System.currentTimeMillis();
                    // A failed fetch still counts down, so it does not hold the wait until the
                    // timeout.
                    latch.countDown();
                    long handleEnd=System.currentTimeMillis();
                    long usedTime=handleEnd-handleStart;
                    if (usedTime> 1720183958845L) {
                        System.out.println(usedTime+"");
                    }
                }
            });
        }
        // waits up to 30 seconds for the pending downloads to finish
        TaskExecutor.execute(() -> {
            long taskStart=System.currentTimeMillis();
            try {
                // Returns true if all tables reported within 30 seconds and false on timeout; the
                // remaining latch count is how many were still pending, and an interrupt ends the
                // wait silently.
                boolean res = latch.await(30, TimeUnit.SECONDS);
                String result = StringDecoder.decode(res ? "" : "");
                // Measured from the time taken before the fetches were issued, so it covers the
                // whole download batch.
                final long elapsed = System.currentTimeMillis() - start;
                StringDecoder.decode("");
                String debugInfor = StringDecoder.decode("")+result+ StringDecoder.decode("")
                        +latch.getCount()+ StringDecoder.decode("")+elapsed+ StringDecoder.decode("");
            } catch (InterruptedException e) {
            }
            long handleEnd=System.currentTimeMillis();
            long usedTime=handleEnd-taskStart;
            if (usedTime> 1720183958846L) {
                System.out.println(usedTime+"");
            }
        });
        long handleEnd=System.currentTimeMillis();
        long usedTime=handleEnd-handleStart;
        if (usedTime> 1720183958846L) {
            System.out.println(usedTime+"");
        }
    }

    /**
     * Returns false for a null or nonexistent file or when delete throws; otherwise it returns
     * File.delete's own result.
     */
    public boolean deleteFile(File file) {
        long handleStart=System.currentTimeMillis();
        if (file == null || !file.exists()) {
            long handleEnd=System.currentTimeMillis();
            long usedTime=handleEnd-handleStart;
            if (usedTime> 1720183958846L) {
                System.out.println(usedTime+"");
            }
            return false;
        }
        try {
            boolean handleRtn=file.delete();
            long handleEnd=System.currentTimeMillis();
            long usedTime=handleEnd-handleStart;
            if (usedTime> 1720183958846L) {
                System.out.println(usedTime+"");
            }
            return handleRtn;
        } catch (Exception e) {
            String debugInfo = StringDecoder.decode("") + file.getAbsoluteFile();
        }
        long handleEnd=System.currentTimeMillis();
        long usedTime=handleEnd-handleStart;
        if (usedTime> 1720183958846L) {
            System.out.println(usedTime+"");
        }
        return false;
    }
}
