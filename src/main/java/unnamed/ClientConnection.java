package unnamed;

/** The connection to a play-services API's client on which a queued API call runs. */
public class ClientConnection<O> {
    /** The listeners registered through this connection (ChannelPair by the holder's IdentityKey); FeatureCheckTask takes them off. */
    public final java.util.Map<Object, Object> listeners = new java.util.HashMap<>();

    /** The API's client object that the connection's remote calls go to. */
    public Object client;
}
