package unnamed;

/**
 * The host that DrawableCallbacks keeps as its callback, and the target BoundHandler forwards its
 * calls to (onCall).
 */
public class CallbackHost {

    /** BoundHandler's forwarded call: its bound value, then the two values it was handed. */
    public void onCall(Object value, ZoneTime zoneTime, ScheduleTime scheduleTime) {
        throw new IllegalStateException("CallbackHost.onCall is lost in this copy");
    }
}
