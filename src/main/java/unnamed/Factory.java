/*
 * Creates a ByteBufferFetcher for each request by casting the data to ByteBuffer, so any other
 * type fails.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class Factory implements FetcherFactory<ByteBuffer> {
    @Override
    public final SuspendFetcher create(Object data, ConversionContext options) {
        return new ByteBufferFetcher(((ByteBuffer)data), options);
    }
}
