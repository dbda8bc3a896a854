package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The cast client whose message handlers NamespaceDispatch looks up. The client itself is lost in
 * this copy; written from NamespaceDispatch only: the handlers per namespace (locked on the map
 * while read or changed) and the shared logger.
 */
public final class CastSession2 {
    public static final CastSessionLogger logger = new CastSessionLogger("CastSession");

    public final Map<String, NamespaceMessageHandler> handlers = new HashMap<>();
}
