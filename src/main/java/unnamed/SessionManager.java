package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the open sessions. restart closes a session's client and drops it, so the session starts
 * again from the app's configuration.
 */
public final class SessionManager {
    public static final SessionManager INSTANCE = new SessionManager();
    public final CopyOnWriteArrayList<Session> sessions = new CopyOnWriteArrayList<>();

    private SessionManager() {
    }

    public final void restart(Session session, AppConfig config) {
        SessionClient client = session.client;
        session.client = null;
        if (client != null) {
            client.close();
        }
        session.config = config;
        if (!this.sessions.contains(session)) {
            this.sessions.add(session);
        }
    }

    /** One session: the client it talks through (null until one is open) and its configuration. */
    public static final class Session {
        public SessionClient client;
        public AppConfig config;

        public Session(SessionClient client, AppConfig config) {
            this.client = client;
            this.config = config;
        }
    }
}
