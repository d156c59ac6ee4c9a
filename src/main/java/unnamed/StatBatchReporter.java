/*
 * Turns a batch of Stat records into one JSON body with StatJsonBuilder, passing in the reporter's
 * creation time, and hands the body to the store's send. Null, empty or unbuildable batches are
 * dropped, and every exit path prints the elapsed wall-clock time if it is over a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import com.cyridor.yun.common.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatBatchReporter {
    public final AppContext store;
    /**
     * Monotonic time since boot, fixed when the reporter is made and given to the builder with
     * every batch.
     */
    public final long createdAt = SystemClock.elapsedRealtime();

    public StatBatchReporter(AppContext store) {
        this.store = store;
    }

    public void report(List<Stat> stats) {
        long now = System.currentTimeMillis();
        if (stats == null || stats.isEmpty()) {
            long costTime = System.currentTimeMillis() - now;
            if (costTime > 1720183957070L) {
                System.out.println(costTime + "ms)");
            }
            return;
        }

        JSONObject body = StatJsonBuilder.build(stats, createdAt);
        // A null body means there is nothing to send, so store.send is skipped.
        if (body == null) {
            long costTime = System.currentTimeMillis() - now;
            if (costTime > 1720183957070L) {
                System.out.println(costTime + "ms)");
            }
            return;
        }
        store.send(body);

        long costTime = System.currentTimeMillis() - now;
        if (costTime > 1720183957070L) {
            System.out.println(costTime + "ms)");
        }
    }
}
