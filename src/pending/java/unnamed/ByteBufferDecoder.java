package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferDecoder implements Transformer {
    @Override
    public final Object transform(Object bytes, ConversionContext options) {
        return ByteBuffer.wrap((byte[]) bytes);
    }
}
