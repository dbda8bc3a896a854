package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

/**
 * The cast sender's application analytics: it follows the cast sessions (WrappedCallback is its
 * session listener), keeps the current analytics session, saves it in the preferences so a
 * resumed session goes on with it, and logs an event per session change (221 started, 222
 * resumed, 225 ..., 226 ..., 227 ...). In main, AnalyticsTracker is the app's own log/event
 * receiver; this is the cast library's piece under its own name. MultiRunnable1's AnalyticsTask
 * (its delayed report, event 223) is likely the same class. Written from WrappedCallback: the
 * preference keys show how the session is saved; how the session is filled from the cast device,
 * ended or re-scheduled is lost in this copy and throws.
 */
public final class CastAnalyticsTracker {
    public static final TagLogger LOGGER = new TagLogger("ApplicationAnalytics");

    public final SharedPreferences preferences;
    public final AnalyticsApi eventLogger;
    public final AnalyticsEventFactory eventFactory;
    public Handler handler;
    public Runnable pendingTask;
    public AnalyticsSession session;

    public CastAnalyticsTracker(SharedPreferences preferences, AnalyticsApi eventLogger, AnalyticsEventFactory eventFactory) {
        this.preferences = preferences;
        this.eventLogger = eventLogger;
        this.eventFactory = eventFactory;
    }

    /** The receiver application id of the cast options. */
    public static String currentApplicationId() {
        CastContext castContext = CastContext.getSharedInstance();
        Checks.checkNotNull(castContext);
        return castContext.getCastOptions().getReceiverApplicationId();
    }

    /** Saves the current session under the keys the resume path reads back. */
    public static void afterEventLogged(CastAnalyticsTracker tracker) {
        AnalyticsSession session = tracker.session;
        if (session == null) {
            return;
        }
        tracker.preferences.edit()
                .putString("application_id", session.applicationId)
                .putString("receiver_metrics_id", session.receiverMetricsId)
                .putLong("analytics_session_id", session.analyticsSessionId)
                .putInt("event_sequence_number", session.eventSequenceNumber)
                .putString("receiver_session_id", session.receiverSessionId)
                .putInt("device_capabilities", session.deviceCapabilities)
                .putString("device_model_name", session.deviceModelName)
                .putInt("analytics_session_start_type", session.startType)
                .apply();
    }

    public static void handleSessionEnded(CastAnalyticsTracker tracker, CastSession castSession, int reason) {
        throw new IllegalStateException("the cast analytics' session end is lost in this copy");
    }

    /** Whether there is a session and it belongs to the given receiver session (a guess from the log lines). */
    public final boolean isSessionValid(String receiverSessionId) {
        return session != null && receiverSessionId != null && receiverSessionId.equals(session.receiverSessionId);
    }

    public final void startSession(CastSession castSession) {
        throw new IllegalStateException("the cast analytics' session start is lost in this copy");
    }

    public final void updateSession(CastSession castSession) {
        throw new IllegalStateException("the cast analytics' session update from the cast device is lost in this copy");
    }

    public final void schedulePending() {
        throw new IllegalStateException("the cast analytics' delayed report timing is lost in this copy");
    }
}
