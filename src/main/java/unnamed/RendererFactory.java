package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import android.os.Handler;

import com.google.android.exoplayer2.Renderer;

/**
 * A factory for creating {@link Renderer} instances.
 */
public interface RendererFactory {

  /**
   * Creates the {@link Renderer} instances.
   *
   * @return The created renderers.
   */
  Renderer[] createRenderers(Handler eventHandler,
      VideoRendererEventListener videoRendererEventListener,
      AudioRendererEventListener audioRendererEventListener,
      TextOutput textRendererOutput,
      MetadataOutput metadataRendererOutput);

}
