// Stand-in for ExoPlayer r1's SmoothStreamingChunkSource, which no registry serves.
package unnamed;

public class StreamChunkSource {
    public StreamChunkSource(Object manifestFetcher, Object trackSelector, Object dataSource, Object adaptiveEvaluator) {
    }
}
