// Stand-in for ExoPlayer r1's HlsSampleSource, which no registry serves: it loads no segment.
package unnamed;

import android.os.Handler;

public class PlaylistSampleSource extends EmptySourceReader {
    public PlaylistSampleSource(Object chunkSource, Object loadControl, int bufferSizeContribution, Handler eventHandler, Object eventListener, int eventSourceId) {
    }
}
