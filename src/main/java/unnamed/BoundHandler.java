/*
 * Adapts a CallbackHost to ServiceMarker: handle forwards both time arguments to target.onCall
 * together with the value bound at construction.
 */
package unnamed;

public final class BoundHandler implements ServiceMarker {
    public final CallbackHost target;
    public final Object value;

    public BoundHandler(CallbackHost target, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void handle(ZoneTime zoneTime, ScheduleTime scheduleTime) {
        this.target.onCall(this.value, zoneTime, scheduleTime);
    }
}
