/*
 * Builds a protobuf AdAutoStrategy, round-trips it through bytes, and checks how
 * AdStrategyConverter maps it onto a Catalog.Book. The strategy id becomes the author and the
 * position type the year. Each table becomes a section, with abscissa as position, the prices as
 * rank and level, and the platforms as tags. Each detail becomes a metrics row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyridor.yun.component.beans.pb.AdAutoStrategyProto;

import org.junit.Test;

import java.util.Arrays;

/** A downloaded strategy file becomes the show-count model's book of tables and rows. */
public class AdStrategyConverterTest {

    @Test
    public void aStrategyFileBecomesABookOfTablesAndRows() throws Exception {
        // There are two tables: the first is fully set with one detail, and the second has only an
        // abscissa, to show how a table without details converts.
        byte[] file = AdAutoStrategyProto.AdAutoStrategy.newBuilder()
                .setAutoStrategyId("stg-1").setAdPositionType(3)
                .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder()
                        .setAbscissa(2).setBidPriceHigh(80.9).setBidPriceLow(40.2).addAdPlatforms("CSJ")
                        .addAutoStrategyDetails(AdAutoStrategyProto.AdAutoStrategyDetail.newBuilder()
                                .setEcpmGapHigh(10.7).setEcpmGapLow(5.1).setOrdinate(1).setProbability(0.25)))
                .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder().setAbscissa(3))
                .build().toByteArray();

        Catalog.Book book = AdStrategyConverter.convert(AdAutoStrategyProto.AdAutoStrategy.parseFrom(file));

        assertEquals("stg-1", book.getAuthor());
        assertEquals(3, book.getYear());
        Catalog.Section table = book.getSections().get(0);
        assertEquals(2, table.getPosition());
        // The bid prices 80.9 and 40.2 come out as 80 and 40, so the fraction is dropped rather
        // than rounded.
        assertEquals(80, table.getRank());
        assertEquals(40, table.getLevel());
        assertEquals(Arrays.asList("CSJ"), table.getTags());
        Catalog.Metrics row = table.getMetrics().get(0);
        // The gaps 10.7 and 5.1 are likewise cut to 10 and 5, while the ordinate 1 and probability
        // 0.25 pass unchanged.
        assertEquals(10, row.getDepth());
        assertEquals(5, row.getWidth());
        assertEquals(1, row.getHeight());
        assertEquals(0.25, row.getWeight(), 0);
        // A table with no details gives null metrics, not an empty list. The next line shows that
        // a strategy with no tables gives null sections the same way.
        assertNull(book.getSections().get(1).getMetrics());
        assertNull(AdStrategyConverter.convert(AdAutoStrategyProto.AdAutoStrategy.getDefaultInstance()).getSections());
    }
}
