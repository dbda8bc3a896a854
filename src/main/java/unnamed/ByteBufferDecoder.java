/*
 * Wraps a byte array in a ByteBuffer without copying it.
 */
package unnamed;

import coil.request.Options;

import java.nio.ByteBuffer;

public final class ByteBufferDecoder implements Transformer {
    @Override
    public final Object transform(Object bytes, Options options) {
        return ByteBuffer.wrap((byte[]) bytes);
    }
}
