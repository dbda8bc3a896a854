package unnamed;

/**
 * The extension field set of an extendable protobuf-lite message (ProtoBase.descriptor). Its
 * members are in no file of this copy; MessageFieldAccessor only hands it on.
 */
public final class UnknownFields {
}
