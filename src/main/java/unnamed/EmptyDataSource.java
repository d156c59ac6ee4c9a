/*
 * ExoPlayer DataSource that never yields data: open always throws IOException, read throws
 * UnsupportedOperationException, getUri returns null, and close and addTransferListener do
 * nothing. INSTANCE is one shared object, while FACTORY builds a new instance on each call.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Map;

public final class EmptyDataSource implements DataSource {

	public static final EmptyDataSource INSTANCE = new EmptyDataSource();

	public static final DataSource.Factory FACTORY = () -> new EmptyDataSource();

	@Override
	public void addTransferListener(TransferListener transferListener) {
	}

	@Override
	public long open(DataSpec dataSpec) throws IOException {
		throw new IOException("DummyDataSource cannot be opened");
	}

	@Override
	public int read(byte[] buffer, int offset, int readLength) {
		throw new UnsupportedOperationException();
	}

	@Nullable
	@Override
	public Uri getUri() {
		return null;
	}

	@Override
	public Map getResponseHeaders() {
		// Falls back to the header map from DataSource's default method.
		return DataSource.super.getResponseHeaders();
	}

	@Override
	public void close() {
	}
}
