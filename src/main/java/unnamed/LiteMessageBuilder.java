/*
 * Builder that passes the given ProtoBase2 to BaseApiClient; GeneratedProtoMessage creates one
 * from its default instance.
 */
package unnamed;

public final class LiteMessageBuilder extends BaseApiClient implements ApiClientApi {
    public LiteMessageBuilder(ProtoBase2 base) {
        super(base);
    }
}
