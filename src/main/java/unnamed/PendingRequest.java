/*
 * Tracks one request on a CastSession with its timeout, listener set and closed flag. The tracker
 * is created last and receives this object after the other fields are set.
 */
package unnamed;

import java.util.HashSet;

public final class PendingRequest {
    public final CastSession owner;
    public final long timeoutMillis;
    public final RequestTracker tracker;
    public final HashSet listeners;
    public boolean closed;

    public PendingRequest(CastSession castSession, long timeoutMillis) {
        this.owner = castSession;
        this.listeners = new HashSet<>();
        this.timeoutMillis = timeoutMillis;
        this.tracker = new RequestTracker(this);
    }

}
