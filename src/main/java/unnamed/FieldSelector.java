package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.recording.Recording;

/** Picks the value a recording list is sorted by: its start time. */
public final class FieldSelector implements Function1<Recording, Comparable> {
    public final int kind;

    public FieldSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Comparable invoke(Recording recording) {
        return Long.valueOf(recording.startMs);
    }
}
