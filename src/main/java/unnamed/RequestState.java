package unnamed;

import java.util.HashMap;

/** The attributes gathered for one playlist request, by M3uTag (LambdaDispatcher2 kind 12 sets path and name). */
public final class RequestState {
    public final HashMap headers = new HashMap();
}
