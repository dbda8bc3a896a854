package unnamed;

/** A source of the current time in milliseconds (wall time or uptime). */
public interface ClockSource {
    long getTime();
}
