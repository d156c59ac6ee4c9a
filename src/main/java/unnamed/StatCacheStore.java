/*
 * Abstracts the cached Stat rows: add one or many, read all, count, and remove by id, by key, or
 * all at once through deleteAll or clearAll.
 */
package unnamed;

import com.cyridor.yun.common.statistics.cache.repository.Stat;

import java.util.List;

/** The statistics cache's table. */
public interface StatCacheStore {
    void insert(Stat stat);

    void insertAll(List<Stat> stats);

    void deleteAll();

    void clearAll();

    List<Stat> getAll();

    void deleteByIds(List<String> ids);

    void deleteByKeys(List<String> keys);

    int count();
}
