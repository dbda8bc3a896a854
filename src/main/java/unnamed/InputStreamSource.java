/*
 * Adapts a blocking InputStream to okio's Source so that each read copies bytes straight into the
 * sink buffer's tail segment. Every read first checks the shared Timeout, then asks the stream for
 * no more than the free space left in one segment. At end of stream it gives back a segment that
 * was added but left empty. An AssertionError that has a cause and mentions "getsockname failed"
 * is rethrown as an IOException, and any other AssertionError is rethrown unchanged.
 */
package unnamed;

import okio.Buffer;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class InputStreamSource implements Source {
    public final InputStream source;
    public final Timeout timeoutHolder;

    public InputStreamSource(InputStream source, Timeout timeoutHolder) {
        this.source = source;
        this.timeoutHolder = timeoutHolder;
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        if (byteCount == 0L) {
            return 0L;
        }
        if (byteCount < 0) {
            Errors.throwIllegalArgumentMessage("byteCount < 0: " + byteCount);
            return 0L;
        }

        try {
            timeoutHolder.throwIfReached();
            // Returns the sink's last segment, or a new one linked in at the end, with at least
            // one free byte.
            Segment tail = sink.writableSegment$okio(1);
            // Caps the read at the segment's free space: byteCount 100000 with tail.limit 8000
            // asks the stream for 192 bytes.
            int maxToCopy = (int) Math.min(byteCount, 8192L - tail.limit);
            int bytesRead = this.source.read(tail.data, tail.limit, maxToCopy);
            if (bytesRead == -1) {
                // Release the tail segment again if nothing was written into it
                if (tail.pos == tail.limit) {
                    // pop returns null when this was the only segment, which leaves the sink empty
                    // again.
                    sink.head = tail.pop();
                    SegmentPool.recycle(tail);
                }
                return -1L;
            } else {
                // The limit and the buffer size must grow together, or the buffer's size stops
                // matching its segments.
                tail.limit += bytesRead;
                sink.setSize$okio(sink.size() + bytesRead);
                return bytesRead;
            }
        } catch (AssertionError e) {
            Logger logger = Logger.getLogger("okio.Okio");

            boolean isAndroidGetsocknameError;
            if (e.getCause() != null) {
                String message = e.getMessage();
                isAndroidGetsocknameError = message != null && StringUtils.contains(message, "getsockname failed", false);
            } else {
                isAndroidGetsocknameError = false;
            }

            if (isAndroidGetsocknameError) {
                throw new IOException(e);
            } else {
                throw e;
            }
        }
    }

    @Override
    public final Timeout timeout() {
        return this.timeoutHolder;
    }

    @Override
    public final String toString() {
        return "source(" + this.source + ")";
    }
}
