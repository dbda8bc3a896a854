package unnamed;

/** The app's event runtime as TransportSender uses it: its scheduler and its two clocks. */
public final class EventRuntime {
    public final EventClock eventClock;
    public final EventClock uptimeClock;
    public final EventScheduler scheduler;

    public EventRuntime(EventClock eventClock, EventClock uptimeClock, EventScheduler scheduler) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
    }
}
