/*
 * Holds a fixed list of cues that is active from time 0 onward, presented as a one-event timeline
 * whose single event sits at offset 0. EMPTY is a shared instance for the case with no cues.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class CueSet implements DataSource3 {
    public static final CueSet EMPTY = new CueSet();
    public final List<Cue> cues;

    @Override
    public final int size2() {
        return 1;
    }

    @Override
    public final int findIndex(long timeUs) {
        // Returns the index of the first event after timeUs: any negative time gives 0, and from 0
        // on no event follows, so the result is -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public final long getOffset(int level) {
        Assertions.checkArgument(level == 0);
        return 0;
    }

    @Override
    public final List<Cue> getItems(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }

    public CueSet() {
        this.cues = Collections.emptyList();
    }

    public CueSet(Cue text) {
        this.cues = Collections.singletonList(text);
    }
}
