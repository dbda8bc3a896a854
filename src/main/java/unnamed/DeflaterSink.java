/*
 * Compresses bytes with a java.util.zip.Deflater and buffers the compressed output in an okio
 * RealBufferedSink over the target sink. write feeds the deflater one source segment at a time.
 * deflate drains compressed output into the buffer's tail segment. flush uses SYNC_FLUSH, and
 * close finishes the stream, ends the deflater and closes the sink.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

import okio.Buffer;
import okio.RealBufferedSink;
import okio.Segment;
import okio.SegmentPool;
import okio.Sink;
import okio.Timeout;

public final class DeflaterSink implements ByteSink {
    /**
     * Set by the first close, so that any later close does nothing.
     */
    public boolean closed;
    public final RealBufferedSink bufferedSink;
    public final Deflater deflater;

    public DeflaterSink(Sink sink, Deflater deflater) {
        this.bufferedSink = new RealBufferedSink(sink);
        this.deflater = deflater;
    }

    /**
     * Loops until the deflater produces no output and asks for more input. Output goes into the
     * free space of the tail segment, whose size is 8192 bytes. Each time output is produced,
     * complete segments are emitted downstream.
     */
    public final void deflate(boolean syncFlush) {
        RealBufferedSink sink = this.bufferedSink;
        Buffer buffer2 = sink.bufferField;
        int bytesWritten;
        while (true) {
            Segment writableSegment = buffer2.writableSegment$okio(1);
            byte[] data = writableSegment.data;
            int limit = writableSegment.limit;
            try {
                if (syncFlush) {
                    bytesWritten = deflater.deflate(data, limit, 8192 - limit, Deflater.SYNC_FLUSH);
                } else {
                    bytesWritten = deflater.deflate(data, limit, 8192 - limit);
                }
            } catch (NullPointerException e) {
                throw sneakyThrow(new IOException("Deflater already closed", e));
            }
            if (bytesWritten > 0) {
                writableSegment.limit += bytesWritten;
                buffer2.setSize$okio(buffer2.size() + bytesWritten);
                sink.emitCompleteSegments();
            } else if (deflater.needsInput()) {
                // The segment taken for output can stay empty. It is then unlinked and recycled so
                // the buffer never keeps an empty tail.
                if (writableSegment.pos == writableSegment.limit) {
                    buffer2.head = writableSegment.pop();
                    SegmentPool.recycle(writableSegment);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void close() throws IOException {
        // Each of the three steps is attempted even when an earlier one fails. The first failure
        // is kept, closed is set anyway, and that failure is rethrown at the end.
        if (!this.closed) {
            Throwable th = null;
            try {
                deflater.finish();
                deflate(false);
            } catch (Throwable th_) {
                th = th_;
            }
            try {
                deflater.end();
            } catch (Throwable th2) {
                if (th == null) {
                    th = th2;
                }
            }
            try {
                this.bufferedSink.close();
            } catch (Throwable th2_) {
                if (th == null) {
                    th = th2_;
                }
            }
            this.closed = true;
            if (th != null) {
                throw sneakyThrow(th);
            }
        }
    }

    @Override
    public final void flush() throws IOException {
        // SYNC_FLUSH writes out all input received so far in decodable form before the underlying
        // sink is flushed.
        deflate(true);
        this.bufferedSink.flush();
    }

    @Override
    public final Timeout timeout() {
        return this.bufferedSink.sink.timeout();
    }

    @Override
    public final String toString() {
        return "DeflaterSink(" + this.bufferedSink + ")";
    }

    @Override
    public final void write(Buffer buffer2, long j) throws IOException {
        ByteUtil.checkOffsetAndCount(buffer2.size(), 0L, j);
        while (j > 0) {
            Segment byteSegment = buffer2.head;
            // Takes at most the readable bytes of the head segment. For example, j of 10000 with
            // 8192 bytes readable in the head is fed as 8192, then 1808.
            int min = (int) Math.min(j, (long) (byteSegment.limit - byteSegment.pos));
            this.deflater.setInput(byteSegment.data, byteSegment.pos, min);
            // deflate(false) returns only once the deflater needs input, so the segment's bytes
            // are fully consumed before the segment is recycled.
            deflate(false);
            long j2 = (long) min;
            buffer2.setSize$okio(buffer2.size() - j2);
            byteSegment.pos += min;
            if (byteSegment.pos == byteSegment.limit) {
                buffer2.head = byteSegment.pop();
                SegmentPool.recycle(byteSegment);
            }
            j -= j2;
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
