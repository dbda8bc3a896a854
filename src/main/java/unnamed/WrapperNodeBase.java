package unnamed;

/**
 * A node that wraps the source it is built on.
 */
public abstract class WrapperNodeBase {
    public final NodeSource source;

    protected WrapperNodeBase(NodeSource source) {
        this.source = source;
    }
}
