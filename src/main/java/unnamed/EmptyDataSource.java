package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Map;

public final class EmptyDataSource implements UpstreamDataSource {

	public static final EmptyDataSource INSTANCE = new EmptyDataSource();

	public static final Factory FACTORY = () -> new EmptyDataSource();

	@Override
	public void addTransferListener(DataSourceListener transferListener) {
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
		return UpstreamDataSourceDefaults.getResponseHeaders(this);
	}

	@Override
	public void close() {
	}
}
