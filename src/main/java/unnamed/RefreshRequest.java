package unnamed;

/** A refresh asked of a folder scan (ChannelRefreshTask): the id of what is refreshed. */
public final class RefreshRequest {
    public final String id;

    public RefreshRequest(String id) {
        this.id = id;
    }
}
