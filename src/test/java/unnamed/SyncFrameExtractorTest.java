/*
 * Checks that SyncFrameExtractor.sniff accepts a stream of four identical 20-byte frames and
 * leaves the read position at 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;

import java.io.ByteArrayInputStream;
import org.junit.Test;

public class SyncFrameExtractorTest {

    @Test
    public void sniffingFourFramesLeavesThemToBeRead() throws Exception {
        byte[] stream = new byte[80];
        // Each 20-byte frame starts with the same two bytes and has 16 in its fourth byte; the
        // rest stays zero.
        for (int frame = 0; frame < 80; frame += 20) {
            stream[frame] = (byte) 0xAC;
            stream[frame + 1] = 0x40;
            stream[frame + 3] = 16;
        }
        DefaultExtractorInput input = new DefaultExtractorInput(new ByteArrayInputStream(stream)::read, 0, 80);

        assertTrue(new SyncFrameExtractor().sniff(input));
        assertEquals(0, input.getPosition());
    }
}
