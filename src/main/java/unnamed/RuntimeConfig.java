package unnamed;

import java.io.InputStream;

/** How stored msgpack data is read back: a reader over bytes or a stream, with the default unpacker settings. */
public final class RuntimeConfig {
    public static final RuntimeConfig config = new RuntimeConfig();

    public ByteReader openReader(byte[] bytes) {
        return ByteReader.of(bytes);
    }

    public ByteReader newReader(byte[] bytes) {
        return ByteReader.of(bytes);
    }

    public ByteReader open(InputStream in) {
        return ByteReader.of(in);
    }
}
