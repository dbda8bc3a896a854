package unnamed;

/** Builder of a protobuf-lite message: the default instance it starts from and the message it fills. */
public class BaseApiClient implements ApiClientApi {
    public final ProtoBase2 prototype;
    public ProtoBase2 instance;
    public boolean isBuilt;

    public BaseApiClient(ProtoBase2 prototype) {
        this.prototype = prototype;
        this.instance = (ProtoBase2) prototype.dynamicMethod(4, null);
    }
}
