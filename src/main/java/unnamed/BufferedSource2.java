/*
 * Declares a buffered read contract that is both an okio Source and a java.nio
 * ReadableByteChannel, so an implementation must also supply okio's read, timeout and close and
 * the channel's read(ByteBuffer) and isOpen. Reads go through the internal Buffer exposed by
 * getBuffer and cover integers, text, hexadecimal and decimal numbers, byte strings, option
 * selection and peeking.
 */
package unnamed;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.Options;
import okio.Sink;
import okio.Source;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource2 extends Source, ReadableByteChannel {
    /**
     * Returns this source's internal buffer.
     */
    Buffer getBuffer();

    void readInto(Buffer sink, long byteCount) throws IOException;

    int select(Options options) throws IOException;

    /**
     * Returns an input stream that reads from this source.
     */
    InputStream inputStream();

    /**
     * peek returns okio's own BufferedSource type rather than this interface.
     */
    BufferedSource peek();

    long indexOf(byte b, long fromIndex, long toIndex) throws IOException;

    String readUtf8LineStrict(long count) throws IOException;

    long readAll(Sink sink) throws IOException;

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
