package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

// Decodes a buffer holding a single EventMessage.
public final
class EventMessageDecoder
extends BufferMetadataDecoder {
  public static
  EventMessage parseEventMessage(ByteParser byteArray)
  {
    Object schemeIdUri = byteArray.readString();
    Objects.requireNonNull(schemeIdUri);
    Object value = byteArray.readString();
    Objects.requireNonNull(value);
    long timescale = byteArray.readLong();
    long presentationTime = byteArray.readLong();
    byte[] sourceValue = byteArray.data;
    int from = byteArray.position;
    int to = byteArray.limit;
    byte[] messageData = Arrays.copyOfRange(sourceValue, from, to);
    return new EventMessage((String) schemeIdUri, (String) value, timescale, presentationTime, messageData);
  }
  @Override
  public final
  Metadata decodeBuffer(ByteCounter inputBuffer, ByteBuffer buffer)
  {
    byte[] bytes;
    ByteParser parser;
    int limit;
    bytes = buffer.array();
    limit = buffer.limit();
    parser = new ByteParser(bytes, limit);
    Metadata metadata = new Metadata(new Metadata.Entry[] { parseEventMessage(parser) });
    return metadata;
  }
}
