package unnamed;

import java.util.Comparator;

/** Orders the events found for one match by start time, earliest first. */
public final class PendingEventComparator implements Comparator<PendingEvent> {
    @Override
    public final int compare(PendingEvent a, PendingEvent b) {
        return Long.compare(a.startTime, b.startTime);
    }
}
