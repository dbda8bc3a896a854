package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.recording.Hole;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingPatcher;

/**
 * A TS recording after its holes were filled from the archive: it lives in the folder the patched
 * copy ended up in, has the copy's size, and the filled holes no longer count as gaps.
 */
public final class TsPatchUpdate implements Function1 {
    public final long filledMs;
    public final Collection<Hole> filled;
    public final RecordingPatcher.ChunkWriter written;
    public final String folder;

    public TsPatchUpdate(long filledMs, Collection filled, RecordingPatcher.ChunkWriter written, String folder) {
        this.filledMs = filledMs;
        this.filled = filled;
        this.written = written;
        this.folder = folder;
    }

    @Override
    public final Object invoke(Object obj) {
        Recording r = (Recording) obj;
        ArrayList<Hole> left = new ArrayList<>(r.holes);
        left.removeAll(this.filled);
        return Recording.copy(r, null, null, null, null, this.folder, null, 0, this.written.bytesWritten, 0L,
                Math.max(0L, r.gapMs - this.filledMs), Math.max(0, r.gapCount - this.filled.size()), 0L, 0L, null, 0, 0L, false,
                left, false, null, null, -13762561, 14);
    }
}
