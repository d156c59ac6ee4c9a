package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.util.Assertions;

import java.nio.ByteBuffer;

/** Base class for subtitle decoders. */
public abstract class AbstractSubtitleDecoder
    extends SimpleDecoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException>
    implements SubtitleDecoder {

  public final String name;

  public AbstractSubtitleDecoder(String name) {
    super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
    this.name = name;
    setInitialInputBufferSize(1024);
  }

  @Override
  public void setPositionUs(long timeUs) {}

  @Override
  public final SubtitleInputBuffer createInputBuffer() {
    return new SubtitleInputBuffer();
  }

  @Override
  public final SubtitleOutputBuffer createOutputBuffer() {
    return new ReleasableSubtitleOutputBuffer(outputBuffer -> releaseOutputBuffer(outputBuffer));
  }

  @Override
  public final SubtitleDecoderException createUnexpectedDecodeException(Throwable e) {
    return new SubtitleDecoderException("Unexpected decode error", e);
  }

  @Override
  @Nullable
  public final SubtitleDecoderException decode(
      SubtitleInputBuffer inputBuffer, SubtitleOutputBuffer outputBuffer, boolean reset) {
    try {
      ByteBuffer inputData = Assertions.checkNotNull(inputBuffer.data);
      Subtitle subtitle = decode(inputData.array(), inputData.limit(), reset);
      outputBuffer.setContent(inputBuffer.timeUs, subtitle, inputBuffer.subsampleOffsetUs);
      outputBuffer.clearFlag(Integer.MIN_VALUE);
      return null;
    } catch (SubtitleDecoderException e) {
      return e;
    }
  }

  /**
   * Decodes subtitle data into a {@link Subtitle}.
   *
   * @param data The buffer data.
   * @param size The number of valid bytes in {@code data}.
   * @param reset The reset flag of the current decode call.
   * @return The decoded {@link Subtitle}.
   * @throws SubtitleDecoderException If a decoder error occurs.
   */
  public abstract Subtitle decode(byte[] data, int size, boolean reset)
      throws SubtitleDecoderException;
}
