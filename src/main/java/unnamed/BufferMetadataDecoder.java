package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

/**
 * Decodes the metadata in an input buffer that holds its whole array; decode-only buffers give
 * no metadata.
 */
public abstract class BufferMetadataDecoder {
    public Metadata decode(ByteCounter counter) {
        ByteBuffer byteBuffer = counter.data;
        byteBuffer.getClass();
        Assertions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        if (counter.isDecodeOnly()) {
            return null;
        }
        return decodeBuffer(counter, byteBuffer);
    }

    public abstract Metadata decodeBuffer(ByteCounter counter, ByteBuffer buffer);
}
