package unnamed;

/**
 * The policy that Defaults2 keeps as its default (its one instance). What it does is lost in this
 * copy; only the instance is here.
 */
public final class IoDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    private IoDispatcher() {
    }
}
