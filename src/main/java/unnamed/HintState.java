package unnamed;

/** When a hint dialog was last shown, on the server-corrected clock (ms); 0 before the first one. */
public final class HintState {
    public static volatile long lastShownAt;

    private HintState() {
    }
}
