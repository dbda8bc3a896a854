/*
 * Mutable holder for a start and end pair plus an active flag.
 */
package unnamed;

public final class PlaybackWindow {
    public boolean active;
    public long start;
    public long end;
}
