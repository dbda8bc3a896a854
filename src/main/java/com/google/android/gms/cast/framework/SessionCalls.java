package com.google.android.gms.cast.framework;

import android.os.Bundle;

/**
 * Door to a cast Session's protected lifecycle calls, for the app's copy of the session binder
 * stub (unnamed.SessionStub, from the cast framework's ISession stub), which the cast service
 * drives: start, resume, end, the remaining time and the starting/resuming/resumed steps.
 */
public final class SessionCalls {
    /** The session the calls go to; the stub hands this one out wrapped. */
    public final Session session;

    public SessionCalls(Session session) {
        this.session = session;
    }

    public void start(Bundle routeInfoExtra) {
        session.start(routeInfoExtra);
    }

    public void resume(Bundle routeInfoExtra) {
        session.resume(routeInfoExtra);
    }

    public void end(boolean stopCasting) {
        session.end(stopCasting);
    }

    public long getRemainingTime() {
        return session.getSessionRemainingTimeMs();
    }

    public void onStarting(Bundle routeInfoExtra) {
        session.onStarting(routeInfoExtra);
    }

    public void onResuming(Bundle routeInfoExtra) {
        session.onResuming(routeInfoExtra);
    }

    /** The library names this step zzj. */
    public void onResumed(Bundle routeInfoExtra) {
        session.zzj(routeInfoExtra);
    }
}
