/*
 * Wraps an InputStream and forwards reads, skip and close to it. Its only added behavior is
 * available(), which reports 1 << 30 until some read returns -1 and reports 0 after that.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedInputStream extends InputStream {

    public final InputStream stream;
    /**
     * Only ever 1 << 30 (1073741824) or 0; reads never decrease it by the bytes they return.
     */
    public int remaining;

    public LengthLimitedInputStream(InputStream stream) {
        this.stream = stream;
        // Reports a large availability until the end of the stream is reached.
        remaining = 1 << 30;
    }

    @Override
    public final int available() {
        // The wrapped stream's own available() is never consulted.
        return remaining;
    }

    @Override
    public final void close() throws IOException {
        stream.close();
    }

    @Override
    public final int read() throws IOException {
        final int result = stream.read();
        if (result == -1) remaining = 0;
        return result;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        final int result = stream.read(b);
        if (result == -1) remaining = 0;
        return result;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        final int result = stream.read(b, off, len);
        if (result == -1) remaining = 0;
        return result;
    }

    @Override
    public final long skip(long n) throws IOException {
        // Skipping does not touch remaining, so a stream skipped to its end still reports 1 << 30
        // until a read returns -1.
        return stream.skip(n);
    }

}
