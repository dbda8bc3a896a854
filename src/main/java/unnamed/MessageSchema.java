package unnamed;

import java.io.IOException;

/** Writes one message class's fields (as protobuf's Schema). */
public interface MessageSchema {
    void writeTo(Object message, ProtoWriter writer) throws IOException;
}
