package unnamed;

/**
 * A protobuf-lite message that can carry extensions (the library's extendable message): a
 * ProtoBase2 with its extension field set, which MessageFieldAccessor reads as descriptor.
 */
public abstract class ProtoBase extends ProtoBase2 {
    public UnknownFields descriptor;
}
