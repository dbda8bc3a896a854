package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

/**
 * The cues of one MP4 WebVTT sample (Mp4WebvttParser): shown from the sample's time 0 on, with no
 * event of their own after it.
 */
public final class CueSubtitle implements DataSource3 {
    public List<Cue> cues = Collections.emptyList();

    @Override
    public List<Cue> getItems(long time) {
        return time >= 0 ? cues : Collections.emptyList();
    }

    @Override
    public long getOffset(int index) {
        return 0;
    }

    @Override
    public int size2() {
        return 1;
    }

    @Override
    public int findIndex(long time) {
        return time < 0 ? 0 : -1;
    }
}
