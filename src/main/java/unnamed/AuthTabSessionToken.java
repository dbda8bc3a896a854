package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;

public final class AuthTabSessionToken {
    public final SessionId session;
    public final PendingIntent callback;

    public AuthTabSessionToken(SessionId sessionId, PendingIntent pendingIntentCallback) {
        if (sessionId == null && pendingIntentCallback == null) {
            CompositeCallback.throwState("AuthTabSessionToken must have either a session id or a callback (or both).");
            throw null;
        }
        this.session = sessionId;
        this.callback = pendingIntentCallback;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AuthTabSessionToken)) {
            return false;
        }
        AuthTabSessionToken authTabSessionToken = (AuthTabSessionToken) other;
        if ((authTabSessionToken.callback == null) != (this.callback == null)) {
            return false;
        }
        PendingIntent pendingIntentCallback = this.callback;
        if (pendingIntentCallback != null) {
            return pendingIntentCallback.equals(authTabSessionToken.callback);
        }
        SessionId sessionId = this.session;
        if (sessionId == null) {
            CompositeCallback.throwState("AuthTabSessionToken must have valid binder or pending session");
            return false;
        }
        IBinder binder = sessionId.asBinder();
        SessionId otherSession = authTabSessionToken.session;
        if (otherSession != null) {
            return binder.equals(otherSession.asBinder());
        }
        CompositeCallback.throwState("AuthTabSessionToken must have valid binder or pending session");
        return false;
    }

    @Override
    public final int hashCode() {
        PendingIntent pendingIntent = this.callback;
        if (pendingIntent != null) {
            return pendingIntent.hashCode();
        }
        SessionId sessionId = this.session;
        if (sessionId != null) {
            return sessionId.asBinder().hashCode();
        }
        CompositeCallback.throwState("AuthTabSessionToken must have valid binder or pending session");
        return 0;
    }
}
