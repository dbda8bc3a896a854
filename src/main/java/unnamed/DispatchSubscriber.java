/*
 * API client that only forwards its ProtoBase2 configuration to BaseApiClient.
 */
package unnamed;

public final class DispatchSubscriber extends BaseApiClient implements ApiClientApi
{
    public DispatchSubscriber(ProtoBase2 config)
    {
        super(config);
    }
}
