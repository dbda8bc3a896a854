/*
 * Builds BufferedStream wrappers that use the configured buffer size, and reports a flags value
 * derived from that size.
 */
package unnamed;

import java.io.InputStream;

public final class BufferedStreamFactory extends Lzma2Coder implements StreamFilter {
    public int bufferSize;

    @Override
    public final InputStream wrapStream(InputStream inputStream, DataBuffers dataBuffers) {
        return new BufferedStream(inputStream, this.bufferSize, dataBuffers);
    }

    @Override
    public final int getFlags() {
        // Integer division truncates, so sizeFor returning 2048 gives 2 + 104 = 106.
        return (BufferedStream.sizeFor(this.bufferSize) / 1024) + 104;
    }

    public BufferedStreamFactory() {
        super();
    }
}
