package unnamed;

/**
 * A step of the VOD card run after its node was loaded again (CardRefreshTask passes kind 29 to
 * TreeIndex.refresh). The kind's work is lost in this copy: it throws.
 */
public final class VodCardTask implements Function0 {
    public final int kind;
    public final HostFragment owner;

    public VodCardTask(int kind, HostFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
