package unnamed;

public interface ServiceMarker extends ServiceBase {

    /**
     * BoundHandler's call (it forwards both values to its target with its bound value). Markers
     * that do not take this call keep this body: what it should do for them is lost in this copy.
     */
    default void handle(ZoneTime zoneTime, ScheduleTime scheduleTime) {
        throw new IllegalStateException("ServiceMarker.handle is lost in this copy");
    }

    /**
     * The transport runtime's factories (DependencyFactory and the other providers its component
     * builds) hand out their object here. Markers that are not such factories keep this body.
     */
    default Object get() {
        throw new IllegalStateException("ServiceMarker.get is lost in this copy");
    }
}
