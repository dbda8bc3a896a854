package unnamed;

/**
 * Shared static state holder.
 */
public final class SharedState2 {
    public static final SharedState2 INSTANCE = new SharedState2();
    public static AppState state;
}
