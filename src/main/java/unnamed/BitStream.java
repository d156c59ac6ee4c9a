/*
 * Reads and writes bit fields in a byte array, most significant bit first, with the position kept
 * as bytePos plus a bit offset bitPos from 0 to 7. length is the readable limit in bytes and can
 * be smaller than the array. Most moves end in checkPosition, which throws IllegalStateException
 * once the position passes the limit; readBytes, skipBytes and getBytePosition also require bitPos
 * to be 0. writeBits changes the array in place.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import java.nio.charset.Charset;

public final class BitStream {

    public int bytePos;
    public int bitPos;
    public byte[] buffer;
    public int length;

    /**
     * Starts with an empty array and length 0, so initialize, setBuffer or loadFrom has to run
     * before any read.
     */
    public BitStream() {
        buffer = Util.EMPTY_BYTE_ARRAY;
    }

    public String readString(int length, Charset charset) {
        byte[] bytes = new byte[length];
        readBytes(bytes, 0, length);
        return new String(bytes, charset);
    }

    public int getBytePosition() {
        Assertions.checkState(bitPos == 0);
        return bytePos;
    }

    public void skipBit() {
        if (++bitPos == 8) {
            bitPos = 0;
            bytePos += 1;
        }
        checkPosition();
    }

    public boolean readBit() {
        // 0x80 >> bitPos picks the current bit: bitPos 0 is the top bit, and bitPos 3 gives the
        // mask 0x10.
        boolean result = (buffer[bytePos] & (0x80 >> bitPos)) != 0;
        skipBit();
        return result;
    }

    public int bitsRemaining() {
        // Example: length 4, bytePos 1 and bitPos 3 leave 3 * 8 - 3 = 21 bits.
        return ((length - bytePos) * 8) - bitPos;
    }

    public int getBitPosition() {
        return bytePos * 8 + bitPos;
    }

    public void setBitPosition(int bitPosition) {
        bytePos = bitPosition / 8;
        bitPos = bitPosition - bytePos * 8;
        checkPosition();
    }

    public void readBytes(byte[] array, int offset, int length) {
        Assertions.checkState(bitPos == 0);
        System.arraycopy(this.buffer, bytePos, array, offset, length);
        bytePos += length;
        checkPosition();
    }

    public long readLong(int length) {
        // Up to 32 bits come back unsigned; longer fields read the high length - 32 bits first and
        // then the low 32, so 40 bits are read as 8 then 32.
        if (length <= 32) {
            return Util.toUnsignedLong(readBits(length));
        } else {
            return Util.toLong(readBits(length - 32), readBits(32));
        }
    }

    public void advanceBits(int length) {
        int bytesToAdvance = length / 8;
        bytePos += bytesToAdvance;
        bitPos += length - bytesToAdvance * 8;
        // Carries an overflowing bit offset: bitPos 6 advanced by 5 gives 11, stored as the next
        // byte with bitPos 3.
        if (bitPos > 7) {
            bytePos += 1;
            bitPos -= 8;
        }
        checkPosition();
    }

    // Writes the lowest 'length' bits of 'bits' at the current position, most significant first
    public void writeBits(int bits, int length) {
        if (length < 32) {
            // Skipped at 32 because 1 << 32 wraps to 1 in Java, so the mask would become 0 and
            // clear the value.
            bits &= (1 << length) - 1;
        }
        int bitsRequest = Math.min(8 - bitPos, length);
        int bitsRemainder = 8 - bitPos - bitsRequest;
        // Keeps the bits before bitPos and after the written span and clears the rest; for bitPos
        // 2 and length 3 the byte mask is 0xC7, freeing bits 5 to 3.
        buffer[bytePos] = (byte) (buffer[bytePos] & (0xFF00 >> bitPos | ((1 << bitsRemainder) - 1)));
        int e = length - bitsRequest;
        buffer[bytePos] |= (bits >>> e) << bitsRemainder;
        int writeEndPos = bytePos + 1;
        // Middle bytes are copied whole; the last 0 to 8 bits land at the top of writeEndPos, with
        // its lower bitsSkipped bits kept.
        while (e > 8) {
            buffer[writeEndPos] = ((byte) (bits >>> (e - 8)));
            e -= 8;
            writeEndPos += 1;
        }
        int bitsSkipped = 8 - e;
        byte[] maskTarget = buffer;
        maskTarget[writeEndPos] = (byte) (maskTarget[writeEndPos] & ((1 << bitsSkipped) - 1));
        byte[] writeTarget = buffer;
        writeTarget[writeEndPos] = (byte) (((bits & ((1 << e) - 1)) << bitsSkipped) | writeTarget[writeEndPos]);
        advanceBits(length);
        checkPosition();
    }

    public void readBitsInto(byte[] target, int offset, int length) {
        // Whole bytes fill target from offset up to endPos, each built from the tail of the
        // current source byte and the head of the next, so bitPos is unchanged by this loop.
        int endPos = (length >> 3) + offset;
        while (offset < endPos) {
            byte[] buf = buffer;
            int bPos = bytePos;
            byte firstByte = buf[bPos];
            bytePos += 1;
            target[offset] = (byte) (firstByte << bitPos);
            target[offset] = (byte) ((buf[bPos + 1] & 0xff) >> (8 - bitPos) | target[offset]);
            offset++;
        }
        int bits = length & 7;
        if (bits == 0) {
            return;
        }
        // The remaining bits go into the top of target[endPos]; its lower 8 - bits bits are kept.
        target[endPos] = (byte) (target[endPos] & (255 >> bits));
        // When the field crosses a byte boundary, the tail of the current byte is merged first and
        // bitPos goes negative, so the next shift counts from the new byte.
        if (bits + bitPos > 8) {
            target[endPos] = (byte) ((target[endPos] & 0xff) | ((buffer[bytePos] & 0xff) << bitPos));
            bytePos += 1;
            bitPos -= 8;
        }
        byte[] buf2 = buffer;
        int firstByte2 = bytePos;
        byte firstByte3 = buf2[firstByte2];
        int bPos2 = bitPos;
        target[endPos] = (byte) (target[endPos] | ((byte) (((firstByte3 & 0xff) >> (8 - (bPos2 + bits))) << (8 - bits))));
        bitPos += bits;
        if (bitPos == 8) {
            bitPos = 0;
            bytePos += 1;
        }
        checkPosition();
    }

    public int readBits(int bits) {
        if (bits == 0) {
            // Zero is handled first because -1 >>> 32 keeps all ones, so the mask below would not
            // clear anything.
            return 0;
        }
        // Bytes wholly passed by the new offset are shifted into returnVal, and the last byte
        // supplies its top bitPos bits. Example: bitPos 5 and 6 bits take the low 3 bits of one
        // byte and then the top 3 of the next.
        bitPos += bits;
        int returnVal = 0;
        while (true) {
            int i = bitPos;
            if (i <= 8) {
                break;
            }
            bitPos = i - 8;
            returnVal |= (buffer[bytePos] & 0xff) << bitPos;
            bytePos += 1;
        }
        int returnVal2 = -1 >>> (32 - bits) & (returnVal | ((buffer[bytePos] & 0xff) >> (8 - bitPos)));
        if (bitPos == 8) {
            bitPos = 0;
            bytePos += 1;
        }
        checkPosition();
        return returnVal2;
    }

    public void initialize(byte[] buffer, int limit) {
        this.buffer = buffer;
        bytePos = 0;
        bitPos = 0;
        this.length = limit;
    }

    public void skipBytes(int count) {
        Assertions.checkState(bitPos == 0);
        bytePos += count;
        checkPosition();
    }

    public void alignToByte() {
        if (bitPos == 0) {
            return;
        }
        bitPos = 0;
        bytePos += 1;
        checkPosition();
    }

    public void loadFrom(ParsableByteArray buffer) {
        initialize(buffer.getData(), buffer.limit());
        setBitPosition(buffer.getPosition() * 8);
    }

    public final void checkPosition() {
        boolean positionIsInBounds;
        // bytePos equal to length is allowed only at bitPos 0, the exact end of the data.
        if (bytePos >= 0 && (bytePos < this.length || (bytePos == this.length && bitPos == 0))) {
            positionIsInBounds = true;
        } else {
            positionIsInBounds = false;
        }
        Assertions.checkState(positionIsInBounds);
    }

    public void setBuffer(byte[] buffer) {
        initialize(buffer, buffer.length);
    }

    public BitStream(byte[] buffer) {
        this(buffer, buffer.length);
    }

    public BitStream(byte[] buffer, int length) {
        this.buffer = buffer;
        this.length = length;
    }
}
