// Stand-in for ExoPlayer r1's DashChunkSource, which no registry serves.
package unnamed;

import android.os.Handler;

public class DashChunkSource {
    public DashChunkSource(Object manifestFetcher, Object trackSelector, Object dataSource, Object adaptiveEvaluator, long elapsedRealtimeOffsetMs, Handler eventHandler, Object eventListener, int eventSourceId) {
    }
}
