package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Where the cast server's remuxers write the stream a renderer plays; counts what went out. */
public final class StreamWriter {
    public final int kind;
    public final OutputStream out;
    public long written;

    public StreamWriter(int kind, OutputStream out) {
        this.kind = kind;
        this.out = out;
    }

    public void write(byte[] data, int off, int len) {
        try {
            out.write(data, off, len);
        } catch (IOException e) {
            // The renderer went away: the download above stops on it.
            throw new UncheckedIOException(e);
        }
        written += len;
    }

    public void write(byte[] data) {
        write(data, 0, data.length);
    }
}
