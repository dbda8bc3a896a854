/*
 * Contract for picking a format from buffered chunks and position into a SelectionState.
 */
package unnamed;

import java.util.List;

public interface TrackSelector {
    void selectTracks(List<? extends ChunkLoader> mediaChunks, long playbackPositionUs, ChunkFormat[] formats, SelectionState out);
}
