package unnamed;

/**
 * Immutable holder of one OptionsCallback and one LoadTracker.
 */
public final class Pair2 {
    public final OptionsCallback first;
    public final LoadTracker second;

    public Pair2(OptionsCallback optionsCallback, LoadTracker loadTracker) {
        this.first = optionsCallback;
        this.second = loadTracker;
    }
}
