package unnamed;

/**
 * The protobuf-lite message that LiteMessage holds in its field nested. Its own fields and schema
 * are in no file of this copy, so answering dynamicMethod throws.
 */
public final class SubMessage extends ProtoBase2 implements ApiClientApi {
    @Override
    public final Object dynamicMethod(int method, ProtoBase2 arg) {
        throw new IllegalStateException("the sub-message of LiteMessage is lost in this copy");
    }
}
