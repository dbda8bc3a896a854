package unnamed;

/** The connection to a play-services API's client on which a queued API call runs. */
public class ClientConnection<O> {
}
