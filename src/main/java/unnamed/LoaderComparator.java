/*
 * Orders AdLoader objects by ecpm through compareValues from ComparatorBase, for use as a raw
 * Comparator. compare casts both arguments, so any argument that is not an AdLoader throws
 * ClassCastException.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class LoaderComparator extends ComparatorBase implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        long startTime = System.currentTimeMillis();
        int result = compareLoaders((AdLoader) o1, (AdLoader) o2);
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1720183958839L) {
            System.out.println(totalTime + "ms" + ")");
        }
        return result;
    }

    public int compareLoaders(AdLoader loader1, AdLoader loader2){
        long startTime = System.currentTimeMillis();
        double bid1 = -1.0D;
        // A null loader gets a bid of -1, so it compares like a loader bidding -1.
        double bid2 = -1.0D;
        if (loader1 != null) {
            bid1 = loader1.getEcpm();
        }
        if (loader2 != null) {
            bid2 = loader2.getEcpm();
        }
        // The same reference, including two nulls, returns 0 without calling compareValues.
        // Distinct loaders with equal bids are left to compareValues.
        if(loader1 == loader2){
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1720183958839L) {
                System.out.println(totalTime + "ms" + ")");
            }
            return 0;
        }else{
            int result = compareValues(bid1, bid2);
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1720183958839L) {
                System.out.println(totalTime + "ms" + ")");
            }
            return result;
        }
    }

}
