package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The time stamp of timed log entries: local time to the millisecond with the zone offset (+hhmm).
 */
public final class TimedLog {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.US);
}
