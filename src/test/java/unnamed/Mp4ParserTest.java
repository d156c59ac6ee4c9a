/*
 * Feeds Mp4Parser small hand-built box streams to check two files it should accept as MP4.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class Mp4ParserTest {

    /**
     * Writes each part big-endian in turn into a 256-byte buffer, strings as ASCII, a Long as 8
     * bytes and anything else as a 4-byte int, and reads back only the bytes written.
     */
    private static ExtractorInput input(Object... parts) {
        ByteBuffer file = ByteBuffer.allocate(256);
        for (Object part : parts) {
            if (part instanceof String) {
                file.put(((String) part).getBytes(StandardCharsets.US_ASCII));
            } else if (part instanceof Long) {
                file.putLong((Long) part);
            } else {
                file.putInt((Integer) part);
            }
        }
        return new DefaultExtractorInput(
                new ByteArrayInputStream(file.array(), 0, file.position())::read, 0, file.position());
    }

    @Test
    public void fileWhoseOnlyKnownBrandIsACompatibleOneIsMp4() throws Exception {
        // A 20-byte ftyp box with major brand abcd, minor version 0 and compatible brand isom,
        // then an 8-byte free box.
        assertTrue(Mp4Parser.isMp4WithoutStopAtom(input(20, "ftypabcd", 0, "isom", 8, "free"), false));
    }

    @Test
    public void fragmentedFileWithALargeSizeAtomBeforeItsMvexIsMp4() throws Exception {
        // The 40-byte moov holds a free box of size 1 whose 64-bit size 24 follows, covering 16
        // header bytes and 8 zero bytes, then the 8-byte mvex: 8 + 24 + 8 = 40.
        assertTrue(Mp4Parser.isMp4(input(20, "ftypisom", 0, "isom", 40, "moov", 1, "free", 24L, 0L, 8, "mvex")));
    }
}
