// Stand-in for ExoPlayer r1's MetadataTrackRenderer.MetadataRenderer, which no registry serves:
// told each piece of timed metadata a metadata renderer decodes.
package unnamed;

public interface MetadataReceiver<T> {
    void onMetadata(T metadata);
}
