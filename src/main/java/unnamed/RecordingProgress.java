package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.recording.Recording;

/**
 * Store update of a recording the VOD player played: its watched position, when it was watched
 * and whether it counts as watched to the end. Every other field is kept.
 */
public final class RecordingProgress implements Function1<Recording, Recording> {
    /** Bits 13 to 25 and 27 of Recording.copy's mask: all but the three watch fields keep their value. */
    public static final int KEEP_ALL_BUT_WATCHED = 0xBFFE000;
    public final boolean completed;
    public final int positionSeconds;

    public RecordingProgress(boolean completed, int positionSeconds) {
        this.completed = completed;
        this.positionSeconds = positionSeconds;
    }

    @Override
    public Recording invoke(Recording recording) {
        return Recording.copy(recording, null, null, null, null, null, null, 0, 0L, 0L, 0L, 0, 0L, 0L, null,
                positionSeconds, System.currentTimeMillis() + Clock.offset, completed, null, false, null, null,
                KEEP_ALL_BUT_WATCHED, 0xF);
    }
}
