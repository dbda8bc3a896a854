package unnamed;

/**
 * The app's remote-control hook. AppStd.setUp gives it a lazily built binding (a Logger5
 * yielding a Binding) and sets the binding's owner back to this instance.
 */
public final class RemoteControl {
    public Object lazyBinding;

    public static final class Binding {
        public RemoteControl owner;
    }
}
