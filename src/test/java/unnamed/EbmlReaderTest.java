/*
 * Checks that EbmlReader.readEbmlHeader finds the header when one extra byte precedes it in the
 * stream.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class EbmlReaderTest {

    @Test
    public void headerAfterLeadingBytesIsFound() throws Exception {
        // The leading 1 is the stray byte the reader must scan past.
        byte[] stream = {1, 0x1A, 0x45, (byte) 0xDF, (byte) 0xA3, (byte) 0x80, 0};
        assertTrue(new EbmlReader().readEbmlHeader(
                new DefaultExtractorInput(new ByteArrayInputStream(stream)::read, 0, stream.length)));
    }
}
