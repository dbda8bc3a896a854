package unnamed;

/**
 * A pending seek of the player: a number of seek steps (negative goes back) and the time it was
 * asked for. The player applies it one second after timestampMs.
 */
public final class SeekSteps {
    public final int units;
    public final long timestampMs;

    public SeekSteps(int units, long timestampMs) {
        this.units = units;
        this.timestampMs = timestampMs;
    }
}
