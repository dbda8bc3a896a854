/*
 * Declares a byte sink that is also a WritableByteChannel, taking bytes from okio Sources,
 * ByteStrings, arrays, numbers and UTF-8 text and exposing its okio Buffer. Every write method
 * returns the sink itself, so calls can be chained before emit or flush.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;
import okio.Source;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface BufferedByteSink extends ByteSink, WritableByteChannel {
   long writeAllFrom(Source source) throws IOException;

   BufferedByteSink writeByteString(ByteString byteString) throws IOException;

   BufferedByteSink emit() throws IOException;

   BufferedByteSink emitCompleteSegments() throws IOException;

   @Override
   void flush() throws IOException;

   /**
    * The offset comes before the array here, unlike the usual array-first parameter order.
    */
   BufferedByteSink writeBytesRange(int offset, byte[] source, int byteCount) throws IOException;

   Buffer getBuffer();

   BufferedByteSink write(byte[] source) throws IOException;

   BufferedByteSink writeByte(int value) throws IOException;

   BufferedByteSink writeDecimalLong(long value) throws IOException;

   BufferedByteSink writeHexadecimalUnsignedLong(long value) throws IOException;

   BufferedByteSink writeInt(int value) throws IOException;

   BufferedByteSink writeShort(int value) throws IOException;

   BufferedByteSink writeUtf8(String text) throws IOException;
}
