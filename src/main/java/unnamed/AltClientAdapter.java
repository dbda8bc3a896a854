/*
 * A final ApiClientApi implementation that hands its config to BaseApiClient and adds no behavior.
 */
package unnamed;

public final class AltClientAdapter extends BaseApiClient implements ApiClientApi {
    public AltClientAdapter(ProtoBase2 config) {
        super(config);
    }
}
