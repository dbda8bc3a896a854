package unnamed;

/** A hidden string table its callers name (the multi-view action names, VideoViewAction). Its data is not in this copy, so it yields no text. */
public final class ActionCodes {
    private ActionCodes() {
    }

    public static String of(int index) {
        throw new UnsupportedOperationException();
    }
}
