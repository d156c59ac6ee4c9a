package unnamed;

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
    public final SourceBitmapDecoder sourceDecoder = new SourceBitmapDecoder();

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull ModelLoadOptions options) throws IOException {
        return true;
    }

    @Nullable
    @Override
    public Resource<Bitmap> decode(
            @NonNull InputStream source,
            int width,
            int height,
            @NonNull ModelLoadOptions options) throws IOException {
        ImageDecoder.Source imageSource = ImageDecoder.createSource(StreamUtils.toByteBuffer(source));
        return sourceDecoder.decode(imageSource, width, height, options);
    }
}
