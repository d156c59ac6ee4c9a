/*
 * Extracts a single AC-4 audio track from a raw stream: sniff looks past leading tagged headers
 * and then for back-to-back sync frames, init registers one track with an unseekable seek map, and
 * read feeds fixed-size chunks to an Ac4Reader. headerWritten ties read and seek together, so
 * packetStarted runs once before the first chunk and again after each seek.
 */
package unnamed;

import com.google.android.exoplayer2.audio.Ac4Util;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.ts.Ac4Reader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * 提取和解析 Sync 帧数据的提取器。
 */
public final class SyncFrameExtractor implements Extractor {
    public static final Timestamp defaultTimestamp = TimeConstants.UNSET_TIME;
    public boolean headerWritten; // 是否已写入头部标志
    public final Ac4Reader payloadReader; // 用于读取数据的读取器实例
    public final ParsableByteArray buffer; // 用于存储数据的缓冲区

    /**
     * Returns a fresh instance on each call, since each instance keeps its own reader and buffer
     * state.
     */
    public static Extractor[] createExtractors() {
        return new Extractor[] {new SyncFrameExtractor()};
    }

    // 构造函数，初始化读取器和缓冲区
    public SyncFrameExtractor() {
        payloadReader = new Ac4Reader();
        buffer = new ParsableByteArray(16384); // 初始化缓冲区大小
    }

    @Override
    public void init(ExtractorOutput output) {
        // 在提取器准备好时被调用，初始化读取器并通知输出
        payloadReader.createTracks(
                output,
                new TsPayloadReader.TrackIdGenerator(/* trackId= */ 0, /* trackIdIncrement= */ 1));
        output.endTracks(); // 结束轨道通知输出
        output.seekMap(new SeekMap.Unseekable(-9223372036854775807L)); // 通知输出：不可定位
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // 检测输入数据是否适合由该提取器处理
        ParsableByteArray scratch = new ParsableByteArray(10);
        int startPosition = 0;
        // Skips any run of leading headers whose first three bytes match a fixed value; each adds
        // its synchsafe size from bytes 6 to 9 plus the 10 header bytes, so one header of size 100
        // moves startPosition to 110.
        while (true) {
            input.peekFully(scratch.getData(), 0, 10);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 4801587) {
                break; // 如果不匹配则跳出循环
            }
            scratch.skipBytes(3);
            int headerSize = scratch.readSynchSafeInt();
            startPosition += headerSize + 10;
            input.advancePeekPosition(headerSize);
        }

        input.resetPeekPosition();
        input.advancePeekPosition(startPosition);
        int headerSize = startPosition;
        int validFrameCount = 0;
        // Tries each offset from startPosition one byte at a time and gives up after 8192 offsets;
        // a mismatch resets the count, so the frames must follow each other directly.
        while (true) {
            input.peekFully(scratch.getData(), 0, 7);
            scratch.setPosition(0);
            int syncBytes = scratch.readUnsignedShort();
            // Only these two values count as sync words, and the matched one is passed on to size
            // the frame.
            if (syncBytes != 44096 && syncBytes != 44097) {
                input.resetPeekPosition();
                headerSize++;
                if (headerSize - startPosition >= 8192) {
                    return false; // 尝试超过8KB仍未找到有效帧，停止嗅探
                }
                input.advancePeekPosition(headerSize);
                validFrameCount = 0; // 重置计数器
            } else {
                validFrameCount++;
                // Success comes on the fourth sync word, before its size is parsed, so only three
                // frame sizes are ever read.
                if (validFrameCount >= 4) {
                    return true; // 找到了连续4帧有效帧，停止嗅探
                }
                int frameSize = Ac4Util.parseAc4SyncframeSize(scratch.getData(), syncBytes);
                // An unparseable size ends sniffing as a failure instead of moving to the next
                // offset.
                if (frameSize == -1) {
                    return false;
                }
                // Seven bytes of the frame were already peeked, so only the rest is skipped to
                // land on the next sync word.
                input.advancePeekPosition(frameSize - 7);
            }
        }
    }

    @Override
    public int read(ExtractorInput input, PositionHolder positionHolder) throws IOException {
        // 从输入中读取数据并处理
        int bytesRead = input.read(buffer.getData(), 0, 16384);
        if (bytesRead == -1) {
            return -1; // 输入结束
        }

        buffer.setPosition(0);
        buffer.setLimit(bytesRead);

        if (!headerWritten) {
            // 如果头部未写入，则写入头部标志
            payloadReader.packetStarted(/* unknownTimeUs= */ 0L, 4);
            headerWritten = true;
        }

        // 消耗（解析）数据
        payloadReader.consume(buffer);

        return 0; // 继续读取
    }

    @Override
    public void seek(long position, long timeUs) {
        // 重置读取器状态，准备开始
        headerWritten = false;
        payloadReader.seek();
    }

    @Override
    public void release() {
        // 释放提取器资源（如果有的话）
    }
}
