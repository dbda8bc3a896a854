package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource2 extends ByteSource2, ReadableByteChannel {
    /**
     * Returns this source's internal buffer.
     */
    Buffer2 getBuffer();

    void readInto(Buffer2 sink, long byteCount) throws IOException;

    int select(SelectOptions options) throws IOException;

    /**
     * Returns an input stream that reads from this source.
     */
    InputStream inputStream();

    BufferedSourceImpl peek();

    long indexOf(byte b, long fromIndex, long toIndex) throws IOException;

    String readUtf8LineStrict(long count) throws IOException;

    long readAll(DataSink sink) throws IOException;

    long readHexadecimalUnsignedLong() throws IOException;

    void skip(long byteCount) throws IOException;

    String readString(Charset charset) throws IOException;

    short readShort() throws IOException;

    boolean rangeEquals(long offset, ByteString java8ByteString) throws IOException;

    boolean request(long byteCount) throws IOException;

    byte readByte() throws IOException;

    byte[] readByteArray() throws IOException;

    short readShortLe() throws IOException;

    String readUtf8LineStrict() throws IOException;

    ByteString readByteString() throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    long readDecimalLong() throws IOException;

    int readIntLe() throws IOException;

    void require(long byteCount) throws IOException;

    void readFully(byte[] sink) throws IOException;

    boolean exhausted() throws IOException;
}
