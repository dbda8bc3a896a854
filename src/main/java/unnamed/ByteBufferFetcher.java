/*
 * Turns an in-memory ByteBuffer into a Coil image source. fetchLatest copies the buffer's
 * remaining bytes into an okio buffer, wraps that copy with the options' context, and reports it
 * as coming from memory.
 */
package unnamed;

import coil.decode.DataSource;
import coil.decode.ImageSources;
import coil.fetch.FetchResult;
import coil.fetch.SourceResult;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements SuspendFetcher {
    public final ByteBuffer buffer;
    public final ConversionContext options;

    public ByteBufferFetcher(ByteBuffer byteBuffer, ConversionContext options) {
        this.buffer = byteBuffer;
        this.options = options;
    }

    @Override
    public final Object fetchLatest(Continuation2<? super FetchResult> continuation) {
        try {
            ByteBuffer buffer = this.buffer;
            okio.Buffer buffer2 = new okio.Buffer();
            try {
                // Draining the buffer advances its position. The finally block sets the position
                // back to 0 even if the copy throws, so the same buffer can be fetched again. A
                // buffer that was passed in at a nonzero position comes back at 0.
                buffer2.write(buffer);
            }
            finally {
                ((Buffer) buffer).position(0);
            }

            ConversionContext options = this.options;
            return new SourceResult(
                    ImageSources.create(buffer2, options.context), null, DataSource.MEMORY);
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
