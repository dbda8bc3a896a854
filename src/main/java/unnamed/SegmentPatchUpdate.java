package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.recording.Hole;
import studio.daldefen.ottnavigator.recording.Recording;

/**
 * A segmented recording after archive pieces were copied into it: the copied bytes add to its
 * size and the filled holes no longer count as gaps.
 */
public final class SegmentPatchUpdate implements Function1 {
    public final Collection<Hole> filled;
    public final LongBox copiedBytes;
    public final long filledMs;

    public SegmentPatchUpdate(Collection filled, LongBox copiedBytes, long filledMs) {
        this.filled = filled;
        this.copiedBytes = copiedBytes;
        this.filledMs = filledMs;
    }

    @Override
    public final Object invoke(Object obj) {
        Recording r = (Recording) obj;
        ArrayList<Hole> left = new ArrayList<>(r.holes);
        left.removeAll(this.filled);
        return Recording.copy(r, null, null, null, null, null, null, 0, r.sizeBytes + this.copiedBytes.value, 0L,
                Math.max(0L, r.gapMs - this.filledMs), Math.max(0, r.gapCount - this.filled.size()), 0L, 0L, null, 0, 0L, false,
                left, false, null, null, -13631489, 14);
    }
}
