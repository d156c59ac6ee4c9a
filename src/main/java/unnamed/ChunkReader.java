/*
 * Abstract base for a reader that fetches data by chunk index, by position and length, or by
 * seeking; subclasses supply all three and share the public position fields.
 */
package unnamed;

import java.io.IOException;

public abstract class ChunkReader {
	public boolean released;
	public int minReadSize;
	public int bufferSize;
	public int retryCount;
	public int readOffset;
	public int chunkIndex;
	public long lastPosition;

	public int chunkCount;
	public long peekPosition;

	public abstract ChunkData readChunk(int index) throws IOException;

	public abstract ReadResult readAt(long readPosition, int chunkLength) throws IOException;

	public abstract SeekResult seekTo(long position) throws IOException;
}
