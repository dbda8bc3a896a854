/*
 * Adapts an ExoPlayer DataSource to an InputStream that opens the source with its DataSpec on the
 * first read rather than at construction. Every read overload funnels into the three-argument
 * read, which checks that the stream is not closed, opens the source if needed and passes through
 * the source's byte count, or -1 at end. Closing closes the source at most once.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.io.InputStream;

public final class LazyInputStream extends InputStream {

    public final DataSource source;
    /**
     * Reused by the single-byte read so that it allocates nothing per call.
     */
    public final byte[] singleByteBuffer;
    public final DataSpec descriptor;
    public boolean closed = false;
    public boolean opened = false;

    public LazyInputStream(DataSource dataSource, DataSpec dataSpec){
        this.source = dataSource;
        this.descriptor = dataSpec;
        this.singleByteBuffer = new byte[1];
    }

    public final void ensureOpened() throws IOException {
        if (!opened){
            source.open(descriptor);
            opened = true;
        }
    }

    @Override
    public final void close() throws IOException {
        if (!closed){
            source.close();
            closed = true;
        }
    }

    @Override
    public final int read() throws IOException {
        int read = this.read(singleByteBuffer, 0, singleByteBuffer.length);
        if (read == -1){
            return -1;
        }
        // Masking maps the signed byte to 0 to 255, so a byte of -1 comes back as 255 and is not
        // mistaken for end of stream.
        return singleByteBuffer[0] & 0xFF;
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        return this.read(bArr, 0, bArr.length);
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        Assertions.checkState(!closed);
        ensureOpened();
        int read = source.read(bArr, i, i2);
        if (read == -1) {
            return -1;
        }
        return read;
    }

}
