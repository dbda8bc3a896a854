package unnamed;

/**
 * Where a protobuf output stream (VarintSizer's subclasses) writes its bytes. Its write methods
 * are in no file of this copy; nothing here calls them.
 */
public abstract class ByteOutput {
}
