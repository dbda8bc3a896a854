package unnamed;

/**
 * The state text of an EPG load's report (ProfileLoadTask). The text is lost in this copy, so
 * asking for it throws.
 */
public final class StateTextProvider implements kotlin.jvm.functions.Function1 {
    public static final StateTextProvider INSTANCE = new StateTextProvider();

    private StateTextProvider() {
    }

    @Override
    public final Object invoke(Object state) {
        throw new IllegalStateException("StateTextProvider is lost in this copy");
    }
}
