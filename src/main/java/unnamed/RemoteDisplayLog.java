package unnamed;

/** The log of the remote display callbacks. */
public final class RemoteDisplayLog {
    public static final TagLogger logger = new TagLogger("CastRemoteDisplay");

    private RemoteDisplayLog() {
    }
}
