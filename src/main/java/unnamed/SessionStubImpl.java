package unnamed;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionCalls;

/**
 * The session binder the cast service talks to (the cast framework's ISession stub): SessionStub
 * dispatches each call to this session.
 */
public final class SessionStubImpl extends SessionStub {
    public final SessionCalls session;

    public SessionStubImpl(Session session) {
        super("com.google.android.gms.cast.framework.ISession");
        this.session = new SessionCalls(session);
    }
}
