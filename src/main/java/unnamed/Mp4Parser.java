/*
 * Decides whether an input looks like an MP4 file by peeking box headers only, without consuming
 * input, within the first 4096 bytes or the input length if smaller. Each header's size and type
 * are read big-endian. The window grows by the size of a moov box so its child boxes get scanned.
 * An ftyp box must carry a major or compatible brand accepted by isKnownBoxType. The final answer
 * also depends on whether a moof or mvex box was reached, compared with the flag the caller passes
 * to scan.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.io.IOException;

public final class Mp4Parser {

    /**
     * Default scan window in bytes, used when the input is larger or its length is unknown.
     */
    private static final int BUFFER_SIZE = 4096;
    private static final int BRAND_QUICKTIME = 0x71742020;
    private static final int TYPE_FTYP = 0x66747970;
    private static final int TYPE_MOOF = 0x6D6F6F66;
    private static final int TYPE_MOOV = 0x6D6F6F76;
    private static final int TYPE_MVEX = 0x6D766578;
    /**
     * Brands accepted by isKnownBoxType through a linear search; a brand matches only by exact int
     * equality.
     */
    public static final int[] COMPATIBLE_BRANDS = {
            0x69736f6d,     // isom
            0x69736f32,     // iso2
            0x69736f33,     // iso3
            0x69736f34,     // iso4
            0x69736f35,     // iso5
            0x69736f36,     // iso6
            0x69736f39,     // iso9
            0x61766331,     // avc1
            0x68766331,     // hvc1
            0x68657631,     // hev1
            0x61763031,     // av01
            0x6d703431,     // mp41
            0x6d703432,     // mp42
            0x33673261,     // 3g2a
            0x33673262,     // 3g2b
            0x33677236,     // 3gr6
            0x33677336,     // 3gs6
            0x33676536,     // 3ge6
            0x33676736,     // 3gg6
            0x4d345620,     // M4V
            0x4d344120,     // M4A
            0x66347620,     // f4v
            0x6b646469,     // kddi
            0x4d345650,     // M4VP
            (BRAND_QUICKTIME),
            0x4d534e56,     // MSNV
            0x64627931,     // dby1
            0x69736d6c,     // isml
            0x70696666,     // piff
    };


    /**
     * True only when a known brand was found and no moof or mvex box was reached inside the
     * window.
     */
    public static boolean isMp4WithoutStopAtom(ExtractorInput dataSource, boolean allowUnknown) throws IOException {
        return scan(dataSource, false, allowUnknown);
    }

    /**
     * 通过看前几个字节是否满足MP4规范来判断是否为 MP4 文件
     */
    public static boolean isMp4(ExtractorInput dataSource) throws IOException {
        // Because true is passed, this returns true only if a known brand was found and a moof or
        // mvex box was also reached.
        return scan(dataSource, true, false);
    }

    //======================================
    // 核 心
    //======================================

    public static boolean scan(ExtractorInput dataSource,
                               boolean stopAtMdatOrMoov, boolean allowUnknown) throws IOException {
        long inputSize = dataSource.getLength();
        // A length of -1 means unknown, so a 1000-byte input scans 1000 bytes and an input of
        // unknown length scans 4096.
        int bytesToScan = (int) (inputSize != -1 && inputSize <= BUFFER_SIZE
                ? inputSize : BUFFER_SIZE);

        ParsableByteArray atomBuffer = new ParsableByteArray(64);

        int bytesScanned = 0;
        boolean isBranchIsMp4 = false;
        boolean isStopAtomFound = false;

        while (bytesScanned < bytesToScan) {
            int headerSize = 8;
            atomBuffer.reset(headerSize);
            // With allowEndOfInput set, a clean end of input returns false instead of throwing,
            // and the loop ends through the else branch.
            if (dataSource.peekFully(atomBuffer.getData(), 0, 8, true)) {
                long atomSize = atomBuffer.readUnsignedInt();
                int atomType = atomBuffer.readInt();
                // A size of 1 means a 64-bit size follows the type, so the header becomes 16
                // bytes.
                if (atomSize == 1) {
                    headerSize = 16;
                    dataSource.peekFully(atomBuffer.getData(), 8, 8);
                    atomBuffer.setLimit(16);
                    atomSize = atomBuffer.readLong();
                } else if (atomSize == 0) {
                    headerSize = 8;
                    long inputSize2 = dataSource.getLength();
                    if (inputSize2 != -1) {
                        atomSize = 8 + (inputSize2 - dataSource.getPosition());
                    }
                }
                // A size smaller than its own header is malformed and rejects the input.
                if (atomSize < headerSize) {
                    return false;
                }
                bytesScanned += headerSize;

                if (atomType == TYPE_MOOV) {
                    // The body is not skipped, so the next header peeked is the first child, for
                    // example 4096 + 10000 = 14096, capped at an 8000-byte input length.
                    bytesToScan += (int) atomSize;
                    if (inputSize != -1 && bytesToScan > inputSize) {
                        bytesToScan = (int) inputSize;
                    }
                    continue;
                } else if (atomType == TYPE_MOOF || atomType == TYPE_MVEX) {
                    isStopAtomFound = true;
                    break;
                }

                // 判断是否越界
                if (bytesScanned + atomSize - headerSize >= bytesToScan) {
                    break;
                }

                int atomSizeInt = (int) (atomSize - headerSize);
                bytesScanned += atomSizeInt;
                if (atomType == TYPE_FTYP) {
                    // The ftyp body must hold at least the major brand and the minor version, 4
                    // bytes each.
                    if (atomSizeInt < 8) {
                        return false;
                    }
                    atomBuffer.reset(atomSizeInt);
                    dataSource.peekFully(atomBuffer.getData(), 0, atomSizeInt);

                    // Word 1 is the minor version and is skipped, so a 16-byte body checks the
                    // major brand and two compatible brands.
                    int minorVersionIndex = 1;
                    int numCompatibleBrands = atomSizeInt / 4;
                    for (int i = 0; i < numCompatibleBrands; i++) {
                        if (i == minorVersionIndex) {
                            atomBuffer.skipBytes(4);
                        } else {
                            int compatibleBrand = atomBuffer.readInt();
                            if (isKnownBoxType(compatibleBrand, allowUnknown)) {
                                isBranchIsMp4 = true;
                                break;
                            }
                        }
                    }

                    if (isBranchIsMp4) {
                        continue;
                    }
                    // An ftyp with no known brand rejects at once, without scanning further boxes.
                    return false;
                } else if (atomSizeInt != 0) {
                    // Other boxes are skipped by moving only the peek position past their body.
                    dataSource.advancePeekPosition(atomSizeInt);
                }
            } else {
                break;
            }
        }

        return isBranchIsMp4 && stopAtMdatOrMoov == isStopAtomFound;
    }

    public static boolean isKnownBoxType(int atomType, boolean allowUnknown) {
        // Any value whose top three bytes are 0x336770 is accepted whatever its low byte;
        // 0x68656963 is accepted only when allowUnknown is set.
        if ((atomType >>> 8) == 0x336770) {
            return true; // 3gp，任意的小版本号
        } else if (atomType == 0x68656963 && allowUnknown) {
            return true; // heic
        }

        for (int b : COMPATIBLE_BRANDS) {
            if (b == atomType) {
                return true;
            }
        }
        return false;
    }

}
