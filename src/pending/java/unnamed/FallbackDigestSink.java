package unnamed;

import java.util.zip.CRC32;

/** The CRC32 integrity check of an XZ stream (4 bytes, little-endian). */
public final class FallbackDigestSink extends AbstractSink {
    private final CRC32 crc32 = new CRC32();

    public FallbackDigestSink() {
        this.size = 4;
        this.name = "CRC32";
    }

    @Override
    public void update(byte[] data, int offset, int length) {
        this.crc32.update(data, offset, length);
    }

    @Override
    public byte[] finish() {
        long value = this.crc32.getValue();
        byte[] result = {(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
        this.crc32.reset();
        return result;
    }
}
