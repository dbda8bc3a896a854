/*
 * Holds a Cast session, a pending-request slot and a request ID counter seeded with a random
 * multiple of 10000, from 0 up to 65535 × 10000 = 655350000.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CastRequestIdGenerator {
    public final CastSession remoteMediaClient;
    public final AtomicLong nextRequestId = new AtomicLong(
            (long) (new java.security.SecureRandom().nextLong() & '\uffff') * 10000
    );

    public CastPendingRequest pendingRequest;

    public CastRequestIdGenerator(CastSession remoteMediaClient) {
        this.remoteMediaClient = remoteMediaClient;
    }
}
