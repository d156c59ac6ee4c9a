/*
 * Copies an ad auto-strategy protobuf message into a Catalog.Book tree: convert sets the book's
 * fields and hands the table list to convertTables, which hands each table's detail list to
 * convertDetails. Each method times itself and prints the elapsed milliseconds only above a fixed
 * threshold; no state is kept between calls.
 */
package unnamed;

import com.cyridor.yun.component.beans.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdStrategyConverter {

    /**
     * The source message must be non-null, since its getters are called without a check.
     */
    public static Catalog.Book convert(AdAutoStrategyProto.AdAutoStrategy source) {
        final long time = System.currentTimeMillis();

        final Catalog.Book target = new Catalog.Book();

        target.setAuthor(source.getAutoStrategyId());
        target.setYear(source.getAdPositionType());
        target.setSections(convertTables(source.getAdAutoStrategyTablesList()));

        final long cost = System.currentTimeMillis() - time;
        // Printing happens only when elapsed milliseconds exceed this constant; the other two
        // methods repeat the same check.
        if (cost > 1720183958857L) {
            System.out.println(cost + "ms)");
        }
        return target;
    }

    public static ArrayList<Catalog.Section> convertTables(List<AdAutoStrategyProto.AdAutoStrategyTable> source) {
        final long time = System.currentTimeMillis();

        final ArrayList<Catalog.Section> target;
        // A null or empty list returns null rather than an empty list, so a strategy with no
        // tables ends up with null sections.
        if (source != null && source.size() > 0) {
            target = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable item : source) {
                final Catalog.Section iterator = new Catalog.Section();
                iterator.setPosition(item.getAbscissa());
                // Both bid prices are narrowed to int, so any part beyond int's range or precision
                // is lost.
                iterator.setRank((int) item.getBidPriceHigh());
                iterator.setLevel((int) item.getBidPriceLow());
                iterator.setMetrics(convertDetails(item.getAutoStrategyDetailsList()));
                iterator.setTags(item.getAdPlatformsList());
                target.add(iterator);
            }
        } else {
            target = null;
        }

        final long cost = System.currentTimeMillis() - time;
        if (cost > 1720183958857L) {
            System.out.println(cost + "ms)");
        }
        return target;
    }


    public static ArrayList<Catalog.Metrics> convertDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> source) {
        final long time = System.currentTimeMillis();

        final ArrayList<Catalog.Metrics> target;
        // Same null rule as convertTables: a table with no details gets null metrics.
        if (source != null && source.size() > 0) {
            target = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail item : source) {
                final Catalog.Metrics iterator = new Catalog.Metrics();
                iterator.setDepth((int) item.getEcpmGapHigh());
                iterator.setWidth((int) item.getEcpmGapLow());
                iterator.setHeight(item.getOrdinate());
                iterator.setWeight(item.getProbability());
                target.add(iterator);
            }
        } else {
            target = null;
        }

        final long cost = System.currentTimeMillis() - time;
        if (cost > 1720183958857L) {
            System.out.println(cost + "ms)");
        }
        return target;
    }
}
