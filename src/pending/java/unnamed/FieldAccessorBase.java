package unnamed;

/**
 * The protobuf-lite schema part that reaches a message's extensions (the library's extension
 * schema), as MessageFieldAccessor implements it.
 */
public abstract class FieldAccessorBase {
    /** The extension field set of the message obj. */
    public abstract UnknownFields getUnknownFields(Object obj);

    /** Acts on the extension field set of obj (the copy's name says it clears it). */
    public abstract void clearUnknownFields(Object obj);

    /** Whether messages of this descriptor's kind can carry extensions. */
    public abstract boolean isMessageType(MessageDescriptor descriptor);
}
