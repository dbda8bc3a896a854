package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Posted on the main handler once a session's client opened its address: hands the session to
 * the waiting callback.
 */
public final class SessionReadyTask implements Runnable {
    public final Function1 callback;
    public final SessionManager.Session session;

    public SessionReadyTask(Function1 callback, SessionManager.Session session) {
        this.callback = callback;
        this.session = session;
    }

    @Override
    public final void run() {
        this.callback.invoke(this.session);
    }
}
