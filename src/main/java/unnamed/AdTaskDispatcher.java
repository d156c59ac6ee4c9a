/*
 * Tracks a list of ad tasks that report back through this listener: onComplete appends a task,
 * onException removes one, and onError keeps the last error text. Numeric action codes from
 * onEvent go to performAction. Code 1 starts each unfinished task, code 2 hands parameters from a
 * Bundle to each task once, and code 3 attaches an AdLoader to each task. After a task reports a
 * result or a cancel, dispatch waits until every task's observer is done. It then gives the
 * highest-priority ready loader to the last finished task in list order, or fails that task when
 * no loader is ready.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdTaskDispatcher implements TaskListener {
    /**
     * List order matters: dispatch serves the last finished task in this order, and pickBest keeps
     * the earliest loader on a priority tie. Nothing here prevents duplicates.
     */
    public final List<AdTask> tasks = new ArrayList<>();
    public String key;
    /**
     * Written only by onError, which overwrites any earlier value.
     */
    public String message;
    /**
     * Guards action code 2; nothing in this class sets it back to false, so later code-2 events
     * are ignored.
     */
    public boolean loading = false;
    public boolean ready = false;
    public static final String TAG = StringDecoder.decode("");

    public AdTaskDispatcher(String key) {
        this.key = key;
    }

    @Override
    public void onResult(AdTask task) {
        long currentTimeMillis = System.currentTimeMillis();
        // onResult and onCancel both run dispatch; the flag does not change which loader is chosen
        // or whether a task runs.
        dispatch(task, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183958958L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    // Once every task is done, hands the highest-priority loader to the finished task.
    public final void dispatch(AdTask adTask, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        new StringBuilder().append(StringDecoder.decode(""))
                .append(adTask.getKey())
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(z ? "" : "")).toString();
        // Any observer still busy means waiting: the dispatch triggered when the last observer
        // finishes does the work. The task passed in is not itself the one served; the target is
        // searched for in tasks.
        if (!isAllDone()) {
            StringDecoder.decode("");
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1720183958958L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        StringDecoder.decode("");
        List<LoaderEntry> arrayList = new ArrayList<>();
        AdTask adTask2 = null;
        // adTask2 is overwritten at each finished task, so the last finished one wins. Only
        // observers that are ready and hold a non-null loader add an entry. Example: A finished
        // and ready at priority 3, B unfinished and ready at priority 5, C finished and not ready
        // gives target C with B's loader.
        for (AdTask adTask3 : this.tasks) {
            if (adTask3.isFinished()) {
                adTask2 = adTask3;
            }
            if (adTask3.getObserver().isReady() && adTask3.getObserver().getLoader() != null) {
                LoaderEntry loaderEntry = new LoaderEntry();
                LoaderEntry.setTask(loaderEntry, adTask3);
                LoaderEntry.setLoader(loaderEntry, adTask3.getObserver().getLoader());
                arrayList.add(loaderEntry);
                String s2 = StringDecoder.decode("") + adTask3.getKey() + StringDecoder.decode("") + LoaderEntry.getLoader(loaderEntry).getMessage() + StringDecoder.decode("") + LoaderEntry.getLoader(loaderEntry).getPriority() + StringDecoder.decode("");
            } else if (!adTask3.getObserver().isReady()) {
                String s2 = StringDecoder.decode("") + adTask3.getKey() + StringDecoder.decode("");
            } else {
                String s2 = StringDecoder.decode("") + adTask3.getKey() + StringDecoder.decode("");
            }
        }
        // With no finished task there is no one to serve, which also covers an empty task list
        // because isAllDone returns true for it.
        if (adTask2 == null) {
            StringDecoder.decode("");
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1720183958958L) {
                System.out.println(currentTimeMillis3 + "");
                return;
            }
            return;
        }
        StringDecoder.decode("");
        LoaderEntry pickBest = pickBest(arrayList);
        // A null pick means no observer offered a loader, so the target task is failed instead of
        // run.
        if (pickBest != null) {
            String sb = new StringBuilder(StringDecoder.decode("") + LoaderEntry.getLoader(pickBest).getName() + StringDecoder.decode("") + LoaderEntry.getLoader(pickBest).getMessage() + StringDecoder.decode("") + LoaderEntry.getLoader(pickBest).getPriority()).toString();
            // The loader is set before execute so the task runs with the chosen one.
            adTask2.useLoader(LoaderEntry.getLoader(pickBest));
            adTask2.execute();
        } else {
            StringDecoder.decode("");
            adTask2.fail();
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1720183958958L) {
            System.out.println(currentTimeMillis4 + "");
        }
    }

    /**
     * The type of t depends on the code: a Bundle for 2 and an AdLoader for 3. The wrong type
     * throws ClassCastException inside the lambda at the cast. Codes other than 1 to 3 do nothing.
     */
    public <T> void performAction(int i, T t, AdLoadCallback2<T> adLoadCallback2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (i == 1) {
            forEachPending(AdTask::start);
        } else if (i == 2) {
            if (!this.loading) {
                // Set before iterating, so a repeated code-2 event takes the early return and each
                // task receives the Bundle values only once.
                this.loading = true;
                forEachTask(adTask -> {
                    long callStart = System.currentTimeMillis();
                    Bundle bundle = (Bundle) t;
                    // Bundle.getInt and getDouble return 0 and 0.0 when a key is absent, so a
                    // Bundle without these keys still applies zero values.
                    adTask.applyParams(bundle.getInt(StringDecoder.decode("")),
                            bundle.getDouble(StringDecoder.decode("")));
                    long callElapsed = System.currentTimeMillis() - callStart;
                    if (callElapsed > 1720183958958L) {
                        System.out.println(callElapsed + "");
                    }
                });
            } else {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183958958L) {
                    System.out.println(currentTimeMillis2 + "");
                    return;
                }
                return;
            }
        } else if (i == 3) {
            forEachTask(adTask -> {
                long callStart = System.currentTimeMillis();
                adTask.attach((AdLoader) t);
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1720183958958L) {
                    System.out.println(callElapsed + "");
                }
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1720183958958L) {
            System.out.println(currentTimeMillis3 + "");
        }
    }

    @Override
    public <T> void onEvent(int i, T t, AdLoadCallback2<T> adLoadCallback2) {
        long currentTimeMillis = System.currentTimeMillis();
        // describeAction only yields a label; performAction alone changes state.
        String s = StringDecoder.decode("") + describeAction(i);
        performAction(i, t, adLoadCallback2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183958958L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void onCancel(AdTask adTask) {
        long currentTimeMillis = System.currentTimeMillis();
        dispatch(adTask, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183958958L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void onError(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.message = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183958958L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void onException(AdTask adTask) {
        long currentTimeMillis = System.currentTimeMillis();
        // Removes the first equal entry, or does nothing if the task is absent. Because isAllDone
        // checks only the remaining tasks, dropping a busy task can let the next dispatch proceed.
        this.tasks.remove(adTask);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183958958L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void onComplete(AdTask adTask) {
        long currentTimeMillis = System.currentTimeMillis();
        // Appends without checking for duplicates, so a task added twice is visited twice by
        // forEachTask and forEachPending.
        this.tasks.add(adTask);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183958958L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns a label for codes 1, 2 and 3, and the empty string for any other code.
     */
    public final String describeAction(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (i == 1) {
            String decode = StringDecoder.decode("");
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1720183958958L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return decode;
        } else if (i == 2) {
            String decode2 = StringDecoder.decode("");
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1720183958958L) {
                System.out.println(currentTimeMillis3 + "");
            }
            return decode2;
        } else if (i == 3) {
            String decode3 = StringDecoder.decode("");
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1720183958958L) {
                System.out.println(currentTimeMillis4 + "");
            }
            return decode3;
        } else {
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1720183958958L) {
                System.out.println(currentTimeMillis5 + "");
            }
            return "";
        }
    }

    /**
     * Stops at the first observer that is not done; an empty list yields true.
     */
    public final boolean isAllDone() {
        long currentTimeMillis = System.currentTimeMillis();
        for (AdTask adTask : this.tasks) {
            if (!adTask.getObserver().isDone()) {
                String s = StringDecoder.decode("") + adTask.getKey() + StringDecoder.decode("");
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183958958L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return false;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1720183958958L) {
            System.out.println(currentTimeMillis3 + "");
        }
        return true;
    }

    /**
     * Iterates the live ArrayList, so a callback that adds or removes tasks, for example through
     * onComplete or onException, throws ConcurrentModificationException.
     */
    public final <T> void forEachTask(AdLoadCallback2<AdTask> adLoadCallback2) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        for (AdTask adTask : this.tasks) {
            adLoadCallback2.onResult(adTask);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183958958L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Visits only tasks whose isFinished is false, so action code 1 does not restart tasks that
     * have finished.
     */
    public final <T> void forEachPending(AdLoadCallback2<AdTask> adLoadCallback2) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        for (AdTask adTask : this.tasks) {
            if (!adTask.isFinished()) {
                adLoadCallback2.onResult(adTask);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183958958L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Linear scan with a strict less-than test, so the first entry with the top priority wins.
     * Example: priorities 2, 5, 5 select the entry at index 1. A null or empty list yields null.
     */
    @Nullable
    public final LoaderEntry pickBest(List<LoaderEntry> list) {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderEntry loaderEntry = null;
        if (list != null && list.size() > 0) {
            for (LoaderEntry loaderEntry2 : list) {
                if (loaderEntry == null || LoaderEntry.getLoader(loaderEntry).getPriority() < LoaderEntry.getLoader(loaderEntry2).getPriority()) {
                    loaderEntry = loaderEntry2;
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183958958L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return loaderEntry;
    }

    /**
     * Pairs a ready task with the loader its observer offered, so pickBest can compare loaders by
     * priority.
     */
    public static final class LoaderEntry {
        public AdLoader loader;
        public AdTask task;

        public LoaderEntry() {
        }

        /**
         * Static accessor; dispatch and pickBest read the loader only through this method.
         */
        public static AdLoader getLoader(LoaderEntry loaderEntry) {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoader adLoader = loaderEntry.loader;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1720183958957L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return adLoader;
        }

        /**
         * Stores the loader and returns the same value.
         */
        public static AdLoader setLoader(LoaderEntry loaderEntry, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            loaderEntry.loader = adLoader;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1720183958957L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return adLoader;
        }

        /**
         * Stores the task and returns the same value.
         */
        public static AdTask setTask(LoaderEntry loaderEntry, AdTask adTask) {
            long currentTimeMillis = System.currentTimeMillis();
            loaderEntry.task = adTask;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1720183958957L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return adTask;
        }
    }
}
