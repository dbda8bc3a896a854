/*
 * Field accessor for ProtoBase messages; isMessageType accepts a descriptor only when it is itself
 * a ProtoBase instance.
 */
package unnamed;

public final class MessageFieldAccessor extends FieldAccessorBase {
    @Override
    public final UnknownFields getUnknownFields(Object obj) {
        UnknownFields descriptor = ((ProtoBase) obj).descriptor;
        throw null;
    }

    @Override
    public final void clearUnknownFields(Object obj) {
        UnknownFields descriptor = ((ProtoBase) obj).descriptor;
        throw null;
    }

    @Override
    public final boolean isMessageType(MessageDescriptor descriptor) {
        return descriptor instanceof ProtoBase;
    }
}
