/*
 * Mutable holder linking two StatsWindow objects with a flag word, a sample count and a dirty
 * marker.
 */
package unnamed;

public final class PlaybackStats {
    public int flags;
    public StatsWindow head;
    public StatsWindow tail;
    public long sampleCount;
    public boolean dirty;
}
