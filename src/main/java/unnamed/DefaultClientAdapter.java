/*
 * A final ApiClientApi implementation that hands its config to BaseApiClient and adds no behavior.
 */
package unnamed;

public final class DefaultClientAdapter extends BaseApiClient implements ApiClientApi {
    public DefaultClientAdapter(ProtoBase2 config) {
        super(config);
    }
}
