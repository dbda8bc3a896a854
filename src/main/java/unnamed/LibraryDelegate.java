/*
 * API client that adds nothing to BaseApiClient beyond declaring ApiClientApi.
 */
package unnamed;

public final class LibraryDelegate extends BaseApiClient implements ApiClientApi {
    public LibraryDelegate(ProtoBase2 processedResource) {
        super(processedResource);
    }
}
