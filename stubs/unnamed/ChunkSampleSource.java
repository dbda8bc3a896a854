// Stand-in for ExoPlayer r1's ChunkSampleSource, which no registry serves: it loads no chunk.
package unnamed;

import android.os.Handler;

public class ChunkSampleSource extends EmptySourceReader {
    public ChunkSampleSource(Object chunkSource, Object loadControl, int bufferSizeContribution, Handler eventHandler, Object eventListener, int eventSourceId) {
    }
}
