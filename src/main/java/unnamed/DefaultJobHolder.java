/*
 * An API client whose no-argument constructor uses the default SettingsMessage4 instance.
 */
package unnamed;

public final class DefaultJobHolder extends BaseApiClient implements ApiClientApi {

    public DefaultJobHolder(){
        super(SettingsMessage4.getDefaultInstance());
    }

    public DefaultJobHolder(ProtoBase2 protoBase){
        super(protoBase);
    }
}
