package unnamed;

/**
 * Listener for notices, of the given kind.
 */
public final class NoticeListener {
    public final int kind;

    public NoticeListener(int kind) {
        this.kind = kind;
    }
}
