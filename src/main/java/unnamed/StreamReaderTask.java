/*
 * An abstract loadable chunk that reads its whole data source into a growable byte buffer. When
 * the source ends, it passes the byte count and the buffer to consume, unless the task was
 * cancelled. cancelLoad sets a volatile flag that the read loop checks between reads. The source
 * is closed on every path, including exceptions.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public abstract class StreamReaderTask
extends BaseChunk {
    public byte[] buffer;
    public int count;
    public volatile boolean cancelled;

    public StreamReaderTask(Context2 dataSource, Request2 dataSpec, int trackFormat, byte[] data) {
        super(dataSource, dataSpec, trackFormat, 0, null, -1);
        this.buffer = data;
    }

    public abstract void consume(int length, byte[] data) throws IOException;

    @Override
    public final void load() throws IOException, InterruptedException {
        try {
            this.dataSource.open(this.dataSpec);
            this.count = 0;
            int bytesRead = 0;
            while (bytesRead != -1 && !this.cancelled) {
                byte[] buffer = this.buffer;
                if (buffer == null) {
                    this.buffer = new byte[16384];
                } else if (buffer.length < this.count + 16384) {
                    this.buffer = Arrays.copyOf(buffer, buffer.length + 16384);
                }
                bytesRead = this.dataSource.read(this.buffer, this.count, 16384);
                // A read result of -1 marks the end of input and ends the loop without changing
                // the count.
                if (bytesRead == -1) continue;
                this.count += bytesRead;
            }
            if (!this.cancelled) {
                this.consume(this.count, this.buffer);
            }
            return;
        }
        finally {
            Loader.closeQuietly(this.dataSource);
        }
    }

    @Override
    public final void cancelLoad() {
        this.cancelled = true;
    }

    @Override
    public final boolean isCanceled() {
        return this.cancelled;
    }

    @Override
    public final long getStartTimeUs() {
        // This reports the number of bytes read so far.
        return this.count;
    }
}
