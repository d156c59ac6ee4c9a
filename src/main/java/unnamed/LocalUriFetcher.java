package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A DataFetcher that opens and closes a resource for a given local Uri.
 *
 * @param <T> The type of data that will be returned that will be used to load the resource
 */
public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
  private static final String TAG = "LocalUriFetcher";
  public final Uri uri;
  public final ContentResolver contentResolver;
  public T data;

  public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void loadData(@NonNull Priority priority,
                             @NonNull DataFetcher.DataCallback<? super T> callback) {
    try {
      data = openResource(uri, contentResolver);
      callback.onDataReady(data);
    } catch (FileNotFoundException e) {
      Log.isLoggable(TAG, Log.DEBUG);
      callback.onLoadFailed(e);
    }
  }

  @Override
  public void cleanup() {
    if (data != null) {
      try {
        closeResource(data);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  @Override
  public void cancel() {
    // Do nothing.
  }

  @NonNull
  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  /**
   * Returns the opened resource.
   *
   * @param uri             The local Uri we were requested to load.
   * @param contentResolver The ContentResolver to use to open the resource.
   */
  public abstract T openResource(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException;

  /**
   * Closes the opened resource.
   *
   * @param data The resource to close.
   */
  public abstract void closeResource(T data) throws IOException;
}
