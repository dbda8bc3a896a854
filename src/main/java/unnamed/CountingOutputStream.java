/*
 * Output stream that forwards writes, flush and close to the wrapped stream and counts the bytes
 * written; a write that throws is not counted, because the count only changes after the wrapped
 * write returns.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends FlushableOutputStream {
    /**
     * Public running count; the write methods leave it alone once it is negative, so setting it
     * below zero stops counting.
     */
    public long written = 0;
    public final OutputStream out;

    public CountingOutputStream(OutputStream out) {
        this.out = out;
    }

    @Override // unnamed.FlushableOutputStream
    public final void close() throws IOException {
        this.out.close();
    }

    @Override // unnamed.FlushableOutputStream
    public final void flush() throws IOException {
        this.out.flush();
    }

    @Override // unnamed.FlushableOutputStream
    public final void write(int i10) throws IOException {
        this.out.write(i10);
        long j10 = this.written;
        if (j10 >= 0) {
            this.written = j10 + 1;
        }
    }

    @Override // unnamed.FlushableOutputStream
    public final void write(byte[] bArr, int i10, int i11) throws IOException {
        this.out.write(bArr, i10, i11);
        long j10 = this.written;
        if (j10 >= 0) {
            this.written = j10 + i11;
        }
    }
}
