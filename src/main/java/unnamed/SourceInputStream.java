/*
 * Adapts a DataSource to InputStream. The source is opened with the stored request on the first
 * read or skip, reads then pass straight through, and close shuts the source only once. A read or
 * skip after close fails the checkState assertion.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SourceInputStream extends InputStream {
    public final DataSource source;
    public final Request2 dataSpec;
    public boolean opened = false;
    public boolean closed = false;
    public final byte[] singleByte = new byte[1];

    public SourceInputStream(DataSource dataSource, Request2 dataSpec) {
        this.source = dataSource;
        this.dataSpec = dataSpec;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // The closed flag makes every close after the first do nothing.
        if (!this.closed) {
            this.source.close();
            this.closed = true;
        }
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        byte[] buffer = this.singleByte;
        // Masking with 0xff turns the signed byte into 0..255, so a byte value of -1 is not
        // mistaken for end of stream.
        return read(buffer, 0, buffer.length) == -1 ? -1 : buffer[0] & 0xff;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        com.google.android.exoplayer2.util.Assertions.checkState(!this.closed);
        if (!this.opened) {
            this.source.open(this.dataSpec);
            this.opened = true;
        }
        return this.source.read(buffer, offset, length);
    }

    @Override // java.io.InputStream
    public final long skip(long n) throws IOException {
        com.google.android.exoplayer2.util.Assertions.checkState(!this.closed);
        if (!this.opened) {
            this.source.open(this.dataSpec);
            this.opened = true;
        }
        // super.skip consumes bytes through this object's read, so skipped bytes are read from the
        // source, not jumped over.
        return super.skip(n);
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }
}
