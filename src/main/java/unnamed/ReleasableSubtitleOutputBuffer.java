/*
 * An ExoPlayer subtitle buffer that goes back to its owner when released, so the owner can reuse
 * it.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

/** A subtitle output buffer that its owner takes back on release. */
public final class ReleasableSubtitleOutputBuffer extends SubtitleOutputBuffer {
    public final DecoderOutputBuffer.Owner<SubtitleOutputBuffer> owner;

    public ReleasableSubtitleOutputBuffer(DecoderOutputBuffer.Owner<SubtitleOutputBuffer> owner) {
        this.owner = owner;
    }

    @Override
    public void release() {
        // Release hands this buffer to the owner instead of clearing anything here.
        owner.releaseOutputBuffer(this);
    }
}
