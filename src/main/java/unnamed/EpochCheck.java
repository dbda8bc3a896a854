package unnamed;

/**
 * Tells whether the channel search of this epoch is still the latest one: every new search bumps
 * Analytics3.generation, after which the earlier runs stop delivering.
 */
public final class EpochCheck implements Function0<Boolean> {
    public final int epoch;
    public final int kind;

    public EpochCheck(int epoch, int kind) {
        this.epoch = epoch;
        this.kind = kind;
    }

    @Override
    public final Boolean invoke() {
        return this.epoch == Analytics3.generation.get();
    }
}
