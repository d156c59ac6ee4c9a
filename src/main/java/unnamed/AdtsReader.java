/*
 * Splits a byte stream into frames, each starting at a sync word, and writes them to a
 * TrackOutput. consume drives a three-state machine: findSyncword scans for the sync word,
 * readBytes fills an 18-byte header, parseAdtsHeader sets the frame size and duration, then the
 * rest of the frame is copied. bytesRead is shared by all three steps and counts from the sync
 * word, so frameSize includes the header. createTracks must run before consume, and seek resets
 * the scan.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Parses and extracts individual frames from a buffer and passes them to a
 * {@link TrackOutput}.
 */
public final class AdtsReader
    implements ElementaryStreamReader {
  @Nullable public final String language;
  // Holds the 18-byte frame header.
  public final ParsableByteArray headerScratch = new ParsableByteArray(new byte[18]);
  public String formatId;

  public TrackOutput output;

  // 0: finding sync, 1: reading header, 2: reading sample.
  public int state;
  public int bytesRead;

  // -9223372036854775807L marks an unset time.
  public long timeUs;

  // Used when parsing the header.
  public int syncword;
  public long frameDurationUs;
  public int frameSize;
  public Format format;

  /**
   * @param language Track language.
   */
  public AdtsReader(@Nullable String language) {
    state = 0;
    timeUs = -9223372036854775807L;
    this.language = language;
  }

  @Override
  public void createTracks(
      ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    formatId = idGenerator.getFormatId();
    output = extractorOutput.track(idGenerator.getTrackId(), 1);
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    // A packet without a time keeps the running value, which consume advances by one frame
    // duration per frame.
    if (pesTimeUs != -9223372036854775807L) {
      timeUs = pesTimeUs;
    }
  }

  @Override
  public void seek() {
    state = 0;
    bytesRead = 0;
    syncword = 0;
    timeUs = -9223372036854775807L;
  }

  @Override
  public void consume(ParsableByteArray data) {
    Assertions.checkNotNull(output); // Asserts that output is set.
    while (data.bytesLeft() > 0) {
      switch (state) {
        case 0:
          // syncword keeps its bytes between calls, so a sync word split across two buffers is
          // still found.
          if (findSyncword(data)) {
            state = 1;
          }
          break;
        case 1:
          if (readBytes(data, headerScratch.getData(), 18)) {
            parseAdtsHeader();
            headerScratch.setPosition(0);
            output.sampleData(headerScratch, 18);
            state = 2;
          }
          break;
        case 2:
          // Bounded by both the buffer and the frame, e.g. with frameSize 100 and bytesRead 18, at
          // most 82 more bytes are copied.
          int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
          output.sampleData(data, bytesToRead);
          bytesRead += bytesToRead;
          if (bytesRead == frameSize) {
            // Frames that end before any time is known are written as data but get no metadata.
            if (timeUs != -9223372036854775807L) {
              output.sampleMetadata(timeUs, 1, frameSize, 0, null);
              timeUs += frameDurationUs;
            }
            state = 0;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @RequiresNonNull("output")
  public final void parseAdtsHeader() {
    byte[] frame = headerScratch.getData();
    // The format is built only from the first header; later headers update frame size and duration
    // but never the format.
    if (format == null) {
      Format format =
          AdtsUtil.parseAdtsFormat(frame, /* formatId= */ formatId, language, null);
      this.format = format;
      output.format(format);
    }
    // Duration uses the first format's sample rate, e.g. 1024 samples per frame at 44100 Hz gives
    // 1024000000 / 44100 = 23219, rounded down; a zero rate would throw.
    frameSize = AdtsUtil.getFrameSize(frame);
    // frameDurationUs is in microseconds.
    frameDurationUs = (int) (1000000L * AdtsUtil.getSamplesPerFrame(frame) / format.sampleRate);
  }

  public final boolean findSyncword(ParsableByteArray pesBuffer) {
    while (pesBuffer.bytesLeft() > 0) {
      syncword <<= 8;
      syncword |= pesBuffer.readUnsignedByte();
      if (AdtsUtil.isAdtsSyncword(syncword)) {
        byte[] data = headerScratch.getData();
        // The four matched bytes become the start of the header, so readBytes resumes filling it
        // at offset 4.
        data[0] = (byte) ((syncword >> 24) & 0xFF);
        data[1] = (byte) ((syncword >> 16) & 0xFF);
        data[2] = (byte) ((syncword >> 8) & 0xFF);
        data[3] = (byte) (syncword & 0xFF);
        bytesRead = 4;
        syncword = 0;
        return true;
      }
    }
    return false;
  }

  public final boolean readBytes(ParsableByteArray source, byte[] target, int targetLength) {
    int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
    // Resumes at bytesRead, so a header split across buffers is completed over several calls.
    source.readBytes(target, bytesRead, bytesToRead);
    bytesRead += bytesToRead;
    return bytesRead == targetLength;
  }
}
