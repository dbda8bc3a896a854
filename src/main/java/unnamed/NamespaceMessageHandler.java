package unnamed;

/** Receives the text messages of one cast namespace (CastSession2.handlers, NamespaceDispatch). */
public interface NamespaceMessageHandler {
    void onMessage(String message);
}
