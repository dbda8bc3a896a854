/*
 * Buffers a source stream in a 4096-byte array and releases bytes to readers only when BytesReader
 * says they are ready. After each fill the loader gets the start index, the buffer and the count
 * of pending bytes, and returns how many become readable. At end of stream all pending bytes are
 * released. An IOException from a fill is kept and thrown again by later read and available calls.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class PrefetchInputStream extends InputStream {
    public boolean endOfStream;
    /**
     * Bytes from readIndex on: availableCount are ready, and tailCount pending bytes follow them.
     */
    public int availableCount = 0;
    public final byte[] buffer = new byte[4096];
    public IOException pendingError = null;
    public int readIndex = 0;
    public final byte[] singleByte = new byte[1];
    public int tailCount = 0;

    public final BytesReader loader;

    public PrefetchInputStream(InputStream inputStream, BytesReader bytesReader) {
        this.endOfStream = false;
        // getClass() throws NullPointerException for a null source, so construction fails at once.
        inputStream.getClass();
        this.source = inputStream;
        this.loader = bytesReader;
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        InputStream inputStream = this.source;
        if (inputStream != null) {
            IOException iOException = this.pendingError;
            if (iOException != null) {
                throw iOException;
            }
            // Counts only released bytes and does not ask the source.
            return this.availableCount;
        }
        throw new TrimMarginException("Stream closed");
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        InputStream inputStream = this.source;
        if (inputStream != null) {
            try {
                inputStream.close();
            } finally {
                // Cleared in finally, so the stream counts as closed even when the source's close
                // throws.
                this.source = null;
            }
        }
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        byte[] bArr = this.singleByte;
        if (read(bArr, 0, 1) == -1) {
            return -1;
        }
        byte b2 = bArr[0];
        return b2 & 255;
    }

    @Override // java.io.InputStream
    public final int read(byte[] b2, int off, int len) throws IOException {
        int i2;
        byte[] bArr = this.buffer;
        // A zero length returns 0 before the closed and error checks.
        if (off >= 0 && len >= 0 && (i2 = off + len) >= 0 && i2 <= b2.length) {
            if (len == 0) {
                return 0;
            }
            if (this.source == null) {
                throw new TrimMarginException("Stream closed");
            }
            IOException iOException = this.pendingError;
            if (iOException != null) {
                throw iOException;
            }
            int i4 = 0;
            while (true) {
                try {
                    int iMin = Math.min(this.availableCount, len);
                    System.arraycopy(bArr, this.readIndex, b2, off, iMin);
                    int i5 = this.readIndex + iMin;
                    this.readIndex = i5;
                    int i6 = this.availableCount - iMin;
                    this.availableCount = i6;
                    off += iMin;
                    len -= iMin;
                    i4 += iMin;
                    int i7 = this.tailCount;
                    // move the remaining data to the start once the buffer end is reached
                    if (i5 + i6 + i7 == 4096) {
                        // For example, readIndex 4000 with 50 ready and 46 pending bytes sums to
                        // 4096, so those 96 bytes move to index 0 and the next fill has 4000 free
                        // bytes.
                        System.arraycopy(bArr, i5, bArr, 0, i6 + i7);
                        this.readIndex = 0;
                    }
                    if (len == 0 || this.endOfStream) {
                        break;
                    }
                    int i8 = this.readIndex + this.availableCount + this.tailCount;
                    int i12 = this.source.read(bArr, i8, 4096 - i8);
                    if (i12 == -1) {
                        this.endOfStream = true;
                        this.availableCount = this.tailCount;
                        this.tailCount = 0;
                    } else {
                        int i13 = this.tailCount + i12;
                        this.tailCount = i13;
                        // The loader decides how many pending bytes become readable; the rest stay
                        // pending for later fills.
                        int offset = loader.read(this.readIndex, bArr, i13);
                        this.availableCount = offset;
                        this.tailCount -= offset;
                    }
                } catch (IOException e) {
                    this.pendingError = e;
                    throw e;
                }
            }
            // With len above zero the loop exits early only at end of stream, so zero bytes copied
            // means -1.
            if (i4 > 0) {
                return i4;
            }
            return -1;
        }
        Helpers.throwIndexOutOfBounds();
        return 0;
    }

    public InputStream source;
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
    }
}
