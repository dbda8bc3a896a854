package unnamed;

/** Screen-wide state that is reset when picture-in-picture starts (PipStartTask); what it holds is lost in this copy. */
public final class ScreenState {
    private ScreenState() {
    }

    public static void reset() {
        throw new IllegalStateException("ScreenState.reset is lost in this copy");
    }
}
