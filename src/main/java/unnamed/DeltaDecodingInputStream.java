/*
 * Wraps a stream and undoes delta encoding as bytes are read: each output byte is the raw byte
 * plus the decoded byte distance positions earlier, wrapping within a byte. The last distance
 * decoded bytes are kept in history, so decoding carries on across separate read calls. An
 * IOException from the source is stored and rethrown by every later read or available call, and
 * after close both calls throw.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class DeltaDecodingInputStream extends InputStream {

    public final DistanceWindow history;
    public InputStream source;
    public IOException failure = null;
    public final byte[] singleByte = new byte[1];

    public DeltaDecodingInputStream(InputStream source, int distance) {
        Objects.requireNonNull(source);
        this.source = source;
        history = new DistanceWindow(distance);
    }

    @Override
    public int available() throws IOException {
        final InputStream source = this.source;
        if (source == null) throw new TrimMarginException("Stream closed");
        if (failure != null) throw failure;
        return source.available();
    }

    @Override
    public void close() throws IOException {
        final InputStream source = this.source;
        if (source == null) return;
        try {
            source.close();
        } finally {
            this.source = null;
        }
    }

    @Override
    public int read() throws IOException {
        final byte[] singleByte = this.singleByte;
        // The mask gives 0 to 255, so a byte of -1 is not mistaken for end of stream.
        return read(singleByte, 0, 1) == -1 ? -1 : (singleByte[0] & 0xFF);
    }

    @Override
    public int read(byte[] dst, int pos, int len) throws IOException {
        // A zero-length read returns 0 even after close or a failure.
        if (len == 0) return 0;
        final InputStream source = this.source;
        if (source == null) throw new TrimMarginException("Stream closed");
        if (failure != null) throw failure;
        final int count;
        try {
            count = source.read(dst, pos, len);
        } catch (IOException ex) {
            failure = ex;
            throw ex;
        }
        if (count == -1) return -1;
        final DistanceWindow history = this.history;
        final byte[] previous = (byte[]) history.data;
        final int distance = history.distance;
        int i = 0;
        // The first distance bytes of this chunk reach back into history from earlier reads; e.g.
        // with distance 1, history 10 and raw bytes 1, 2, 3, the output is 11, 13, 16.
        for (int e = Math.min(count, distance); i < e; i++) dst[pos + i] += previous[i];
        for (int e = count; i < e; i++) dst[pos + i] += dst[pos + i - distance];
        if (count >= distance) {
            // History is refreshed with the last distance output bytes; in the example above it
            // becomes 16.
            System.arraycopy(dst, pos + count - distance, previous, 0, distance);
        } else {
            // Here count is below distance and i equals count, so older history slides left by
            // count and the new bytes fill the end; e.g. with distance 4 and one byte read,
            // history keeps the last three old bytes, then the new one.
            int shift = distance - i;
            System.arraycopy(previous, i, previous, 0, shift);
            System.arraycopy(dst, pos, previous, shift, count);
        }
        return count;
    }
}
