/*
 * Loads a File as either a read-only ParcelFileDescriptor or a FileInputStream, using a pluggable
 * opener. A factory holds one opener and passes it to every loader it builds. Each loader pairs a
 * cache key made from the file with a fetcher that shares the same opener. The fetcher opens the
 * file in loadData and keeps the opened handle, so cleanup can close it later through that opener.
 * The two nested factory subclasses each supply a fixed opener and differ only in the data type
 * they produce.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileModelLoader<Data> implements ModelLoader<File, Data> {
    public final FileModelLoader.FileOpener<Data> opener;

    public FileModelLoader(FileModelLoader.FileOpener<Data> opener) {
        this.opener = opener;
    }

    @Override
    public boolean handles(@NonNull File file) {
        // Accepts every File; a missing or unreadable file is reported only later, when the
        // fetcher tries to open it.
        return true;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull File file, int width, int height, @NonNull ModelLoadOptions options) {
        // The cache key wraps the File itself, so two loads of the same file share one key.
        return new ModelLoader.LoadData<>(new ObjectCacheKey(file), new FileFetcher<>(file, this.opener));
    }

    public static class ParcelFileDescriptorFactory extends FileModelLoader.FileLoaderFactory<ParcelFileDescriptor> {
        public ParcelFileDescriptorFactory() {
            super(new FileModelLoader.FileOpener<ParcelFileDescriptor>() {
                @Override
                public void close(ParcelFileDescriptor descriptor) throws IOException {
                    descriptor.close();
                }

                @Override
                public Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }

                @Override
                public ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    // Opened read-only; a missing file raises FileNotFoundException, which
                    // loadData reports as a failure.
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }
            });
        }
    }

    public static class InputStreamFactory extends FileModelLoader.FileLoaderFactory<InputStream> {
        public InputStreamFactory() {
            super(new FileModelLoader.FileOpener<InputStream>() {
                @Override
                public void close(InputStream stream) throws IOException {
                    stream.close();
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream open(File file) throws FileNotFoundException {
                    // FileInputStream throws FileNotFoundException for a missing file or a
                    // directory.
                    return new FileInputStream(file);
                }
            });
        }
    }

    public static final class FileFetcher<Data> implements DataFetcher<Data> {
        /**
         * Set only by a successful open in loadData, and read by cleanup to close the handle.
         */
        public Data data;
        public final File file;
        public final FileModelLoader.FileOpener<Data> opener;

        public FileFetcher(File file, FileModelLoader.FileOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }

        /**
         * Has nothing to cancel, because loadData opens the file synchronously and returns
         * straight away.
         */
        @Override
        public void cancel() {
        }

        @Override
        public void cleanup() {
            Data current = this.data;
            if (current != null) {
                try {
                    // A failure to close is swallowed, so cleanup never throws.
                    this.opener.close(current);
                } catch (IOException e) {
                    // Ignored
                }
            }

        }

        @Override
        @NonNull
        public Class<Data> getDataClass() {
            return this.opener.getDataClass();
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            // LOCAL, because the data always comes from a file on the device.
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            Data opened;
            try {
                // The handle is stored before the callback runs, so cleanup can close it even if
                // the caller never does.
                opened = this.data = this.opener.open(this.file);
            } catch (FileNotFoundException e) {
                Log.isLoggable("FileLoader", 3);
                // On failure the field keeps its earlier value and no data is delivered.
                callback.onLoadFailed(e);
                return;
            }
            callback.onDataReady(opened);
        }
    }

    public static class FileLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {
        public final FileModelLoader.FileOpener<Data> opener;

        public FileLoaderFactory(FileModelLoader.FileOpener<Data> opener) {
            this.opener = opener;
        }

        @Override
        @NonNull
        public final ModelLoader<File, Data> build(@NonNull ModelRequest multiFactory) {
            // Each call builds a new loader, but all of them share this factory's single opener.
            return new FileModelLoader<>(this.opener);
        }
    }

    /**
     * Whatever open returns must later be passed to close by the fetcher's cleanup; getDataClass
     * names the type that open returns.
     */
    public interface FileOpener<Data> {
        void close(Data data) throws IOException;

        Data open(File file) throws FileNotFoundException;

        Class<Data> getDataClass();
    }
}
