package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * The cues of one DVB subtitle sample (DvbSubtitleDecoder): shown from the sample's time on, with
 * no event times of their own. This meaning of the merged CastPlaybackTimeline (its DataSource3
 * members) has its own class here.
 */
public final class DvbSubtitle implements DataSource3 {
    public final List<Cue> cues;

    public DvbSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public List<Cue> getItems(long time) {
        return cues;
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
        return -1;
    }
}
