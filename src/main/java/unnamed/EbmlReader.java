/*
 * Checks whether an ExtractorInput starts with an EBML header. readEbmlHeader slides a 4-byte
 * window over the first bytes looking for the EBML ID. It then reads the header's size and walks
 * its child elements by ID and size, skipping their payloads. It succeeds only if the children end
 * exactly at the header's end. Both methods share buffer and position, and position counts the
 * bytes consumed so far.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.io.IOException;

public final class EbmlReader {

    private static final int ID_EBML = 0x1A45DFA3;

    public final ParsableByteArray buffer;

    public int position;

    public EbmlReader() {
        buffer = new ParsableByteArray(8);
    }

    /**
     * Tries to read the header to see if the data provided appears to be a valid EBML byte stream.
     *
     * @param source Input ExtractorInput providing the data.
     * @return returns true if we managed to successfully read the header, false otherwise
     * @throws IOException if reading from the source fails
     */
    @SuppressWarnings("ConstantConditions")
    public boolean readEbmlHeader(ExtractorInput source) throws IOException {
        long streamSize = source.getLength();
        // An unknown length (-1) or any length over 1024 gives a search limit of 1024. For
        // example, a 300-byte stream gives a limit of 300.
        int headerSize = (streamSize == -1L || streamSize > 1024) ? 1024 : (int) streamSize;

        source.readFully(buffer.getData(), 0, 4);
        long id = buffer.readUnsignedInt();
        position = 4;
        while (id != ID_EBML) {
            // position is incremented before each extra byte is read, so the search stops once
            // headerSize bytes have been counted.
            if (++position == headerSize) {
                return false;
            }
            source.readFully(buffer.getData(), 0, 1);
            // The shift and the mask keep only the latest four bytes. For example, a window of
            // 0x001A45DF followed by the byte 0xA3 becomes 0x1A45DFA3.
            id = (id << 8) & 0xFFFFFF00L | (buffer.getData()[0] & 0xFF);
        }

        long size = readVint(source);
        long startPosition = position;
        if (size == Long.MIN_VALUE) {
            return false;
        }

        // When the stream length is known, the whole header must end before the stream does.
        if ((streamSize == -1L) || (startPosition + size < streamSize)) {
            long endPosition = position + size;
            while (position < endPosition) {
                long childId = readVint(source);
                if (childId == Long.MIN_VALUE) {
                    return false;
                }

                long childSize = readVint(source);
                // Sizes that cannot fit an int are rejected before the cast and the skip.
                if (childSize < 0 || childSize > Integer.MAX_VALUE) {
                    return false;
                }

                if (childSize != 0) {
                    int childSize63 = (int) childSize;
                    source.skipFully(childSize63);
                    position += childSize63;
                }
            }

            return position == endPosition;
        }

        return false;
    }

    /**
     * The number of leading zero bits in the first byte gives the count of extra bytes. The marker
     * bit is cleared and the remaining bits are big-endian. For example, 0x42 0x86 gives a mask of
     * 0x40 and one extra byte, so the value is (0x02 << 8) + 0x86 = 646.
     */
    public final long readVint(ExtractorInput source) throws IOException {
        source.readFully(buffer.getData(), 0, 1);
        int firstByte = buffer.getData()[0] & 0xFF;
        // A zero first byte has no marker bit, so the length is undefined and the Long.MIN_VALUE
        // sentinel is returned.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 0x80;
        int extraBytesCount = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytesCount++;
        }
        int value = firstByte & ~mask;
        source.readFully(buffer.getData(), 1, extraBytesCount);
        for (int i = 0; i < extraBytesCount; i++) {
            value = (value << 8) + (buffer.getData()[i+1] & 0xFF);
        }
        position += extraBytesCount + 1;

        return value;
    }

}
