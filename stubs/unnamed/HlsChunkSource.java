// Stand-in for ExoPlayer r1's HlsChunkSource, which no registry serves: it keeps the variants a track
// selector gives it and loads nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HlsChunkSource implements TrackSink {
    public final List playlistVariants = new ArrayList();

    public HlsChunkSource(boolean isMaster, Object dataSource, Object playlist, Object trackSelector, Object bandwidthMeter, Object timestampAdjusterProvider) {
    }
}
