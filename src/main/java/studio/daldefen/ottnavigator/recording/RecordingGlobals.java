package studio.daldefen.ottnavigator.recording;

import java.util.Collections;
import java.util.Set;

/** Playback state the recording conflict check keeps between screens. */
public final class RecordingGlobals {
    /**
     * Channels (by id) the user chose to play although a recording runs on another channel; the
     * check does not ask again for them.
     */
    public static volatile Set<String> pendingIds = Collections.emptySet();

    /**
     * Channel whose recording was just stopped so it could be played; its next start skips the
     * check once.
     */
    public static volatile String lastTag;
}
