/*
 * Mutable result that a TrackSelector fills in; reason starts at 1.
 */
package unnamed;

public final class SelectionState {
    public int chosenIndex;
    public ChunkFormat currentFormat;
    public int reason = 1;
}
