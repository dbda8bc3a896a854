package unnamed;

import java.io.InputStream;

/**
 * The LZMA2 decompressing input stream that BufferedStreamFactory hands out. Its decoder (the LZ
 * window, the LZMA decoder over BitStream and the chunk reading) is in no file of this copy, so
 * building one throws; only the dictionary size rounding of its memory estimate is known.
 */
public final class BufferedStream extends InputStream {
    public BufferedStream(InputStream in, int dictSize, DataBuffers buffers) {
        throw new IllegalStateException("the LZMA2 input stream is lost in this copy");
    }

    /** The dictionary size rounded up to a multiple of 16 bytes. */
    public static int sizeFor(int dictSize) {
        return (dictSize + 15) & ~15;
    }

    @Override
    public int read() {
        throw new IllegalStateException("the LZMA2 input stream is lost in this copy");
    }
}
