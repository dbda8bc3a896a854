/*
 * decodeBuffer wraps the buffer's backing array up to its limit in a ParsableByteArray, and
 * parseEventMessage reads the fields in a fixed order: two null-terminated strings, two longs,
 * then all remaining bytes as the message payload. The result is a Metadata holding exactly one
 * entry.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

// Decodes a buffer holding a single EventMessage.
public final
class EventMessageDecoder
extends BufferMetadataDecoder {
  public static
  EventMessage parseEventMessage(ParsableByteArray byteArray)
  {
    // requireNonNull throws NullPointerException when a string cannot be read, so a truncated
    // buffer fails here and does not produce a partial message.
    Object schemeIdUri = byteArray.readNullTerminatedString();
    Objects.requireNonNull(schemeIdUri);
    Object value = byteArray.readNullTerminatedString();
    Objects.requireNonNull(value);
    long timescale = byteArray.readLong();
    long presentationTime = byteArray.readLong();
    byte[] sourceValue = byteArray.getData();
    int from = byteArray.getPosition();
    int to = byteArray.limit();
    // The payload is a copy from the current position to the limit; when no bytes remain it is an
    // empty array.
    byte[] messageData = Arrays.copyOfRange(sourceValue, from, to);
    return new EventMessage((String) schemeIdUri, (String) value, timescale, presentationTime, messageData);
  }
  @Override
  public final
  Metadata decodeBuffer(ByteCounter inputBuffer, ByteBuffer buffer)
  {
    byte[] bytes;
    ParsableByteArray parser;
    int limit;
    // Parsing starts at index 0 of the backing array and stops at the buffer's limit.
    bytes = buffer.array();
    limit = buffer.limit();
    parser = new ParsableByteArray(bytes, limit);
    Metadata metadata = new Metadata(new Metadata.Entry[] { parseEventMessage(parser) });
    return metadata;
  }
}
