/*
 * Static helpers that pull bit fields out of an ADTS header and turn them into an ExoPlayer AAC
 * Format. Callers must pass a header of at least seven bytes.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AacUtil;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Collections;

/** Reads the fields of an ADTS frame header (the first bytes of {@code frame}). */
public final class AdtsUtil {
    public static final int[] SAMPLE_RATES = {
        96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350
    };

    public static boolean isAdtsSyncword(int syncword) {
        // 12 sync bits, then the layer bits, which are always 0.
        return (syncword & 0xFFF60000) == 0xFFF00000;
    }

    public static int getFrameSize(byte[] frame) {
        // Assembles a 13-bit length from three bytes: bytes 0x01, 0x02 and 0x20 give 2048 + 16 + 1
        // = 2065.
        return ((frame[3] & 0x03) << 11) | ((frame[4] & 0xFF) << 3) | ((frame[5] & 0xE0) >> 5);
    }

    public static int getSamplesPerFrame(byte[] frame) {
        // Takes the two-bit raw-block count, adds one and multiplies by 1024: a count of 0 gives
        // 1024 and 3 gives 4096.
        return ((frame[6] & 0x03) + 1) * 1024;
    }

    public static Format parseAdtsFormat(
            byte[] frame, String formatId, @Nullable String language, @Nullable DrmInitData drmInitData) {
        // For byte 2 = 0x50 and byte 3 = 0x80, the object type is 1 + 1 = 2, the rate index is 4
        // (44100 Hz) and there are 2 channels. Indexes 13 to 15 have no table entry and give
        // LENGTH_UNSET.
        int audioObjectType = ((frame[2] & 0xC0) >> 6) + 1;
        int sampleRateIndex = (frame[2] & 0x3C) >> 2;
        int channelConfig = ((frame[2] & 0x01) << 2) | ((frame[3] & 0xC0) >> 6);
        byte[] audioSpecificConfig =
                AacUtil.buildAudioSpecificConfig(audioObjectType, sampleRateIndex, channelConfig);
        return new Format.Builder()
                .setId(formatId)
                .setSampleMimeType(MimeTypes.AUDIO_AAC)
                .setChannelCount(channelConfig)
                .setSampleRate(sampleRateIndex < SAMPLE_RATES.length ? SAMPLE_RATES[sampleRateIndex] : C.LENGTH_UNSET)
                .setInitializationData(Collections.singletonList(audioSpecificConfig))
                .setDrmInitData(drmInitData)
                .setLanguage(language)
                .build();
    }
}
