package unnamed;

/** A clock of the app's event runtime, in milliseconds (wall time or uptime). */
public interface EventClock {
    long currentTime();
}
