package unnamed;

/** The schema of a protobuf message kind, as far as sizing goes: the serialized size of a message. */
public interface SizeSchema {
    int serializedSize(SizedMessage message);
}
