package unnamed;

/**
 * The VOD screen's saved state (the first commit's ScreenState is what is now VodScreenState,
 * kept in VodScreen.lastState). Picture-in-picture start (PipStartTask) resets it: the saved
 * category, selection and scroll position are dropped, so the catalogue opens afresh next time.
 * This reading is judged from the class name; the body is not in this copy.
 */
public final class ScreenState {
    private ScreenState() {
    }

    public static void reset() {
        VodScreen.lastState = null;
    }
}
