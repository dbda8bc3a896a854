package unnamed;

/**
 * Seek steps the user has pressed on the player screen and not yet applied: the number of steps
 * (negative = back, each step is the seek-step setting) and the app-clock time of the last press.
 * HudUpdater applies them a second after the last press.
 */
public final class SeekSteps {
    public final int units;
    public final long timestampMs;

    public SeekSteps(int units, long timestampMs) {
        this.units = units;
        this.timestampMs = timestampMs;
    }
}
