package unnamed;

import java.util.Comparator;

import studio.daldefen.ottnavigator.recording.Recording;

/** Orders recordings by when they were last watched, most recent first. */
public final class LastWatchedOrder implements Comparator<Recording> {
    public final int kind;

    public LastWatchedOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Recording a, Recording b) {
        return ComparableUtils.compareValues(b.lastWatchedAt, a.lastWatchedAt);
    }
}
