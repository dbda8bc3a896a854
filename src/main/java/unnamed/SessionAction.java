package unnamed;

/**
 * The action handler ExoPlayerAdapter gives its media session helper (kind 3, on the adapter). What the
 * handler does is lost: MediaSessionHelper keeps it and never runs it, so the kind throws.
 */
public final class SessionAction implements Runnable {
    public final int kind;
    public final Object target;

    public SessionAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
