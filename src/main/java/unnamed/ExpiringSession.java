package unnamed;

/**
 * A session that PlayerTask kind 3 obtains and whose expiry it reads. Nothing builds that kind in this copy and
 * the session's source is not in it, so both steps throw.
 */
public final class ExpiringSession {
    public Object obtainSession() {
        throw new IllegalStateException("ExpiringSession.obtainSession: not in this copy");
    }

    public void parseExpiry(Object session) {
        throw new IllegalStateException("ExpiringSession.parseExpiry: not in this copy");
    }
}
