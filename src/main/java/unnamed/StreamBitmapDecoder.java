/*
 * Decodes an InputStream into a Bitmap for Glide on API 28 and later. The whole stream is
 * buffered, wrapped as an ImageDecoder source, and passed to Glide's
 * BitmapImageDecoderResourceDecoder, which applies the requested width, height and options.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;
import com.bumptech.glide.util.ByteBufferUtil;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;

@RequiresApi(api = Build.VERSION_CODES.P)
public final class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    public final BitmapImageDecoderResourceDecoder sourceDecoder = new BitmapImageDecoderResourceDecoder();

    /**
     * Accepts every stream without peeking at its header, so any format check happens only in
     * decode.
     */
    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) throws IOException {
        return true;
    }

    @Nullable
    @Override
    public Resource<Bitmap> decode(
            @NonNull InputStream source,
            int width,
            int height,
            @NonNull Options options) throws IOException {
        // fromStream reads the stream to its end, so the full encoded image is held in memory
        // before decoding starts.
        ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferUtil.fromStream(source));
        return sourceDecoder.decode(imageSource, width, height, options);
    }
}
