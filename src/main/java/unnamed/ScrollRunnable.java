package unnamed;

/**
 * A scroll posted until the views are measured; kind picks the target. Kind 1: the VOD home
 * screen goes back to the scroll offset it had (index, in pixels) once its new rows are laid out.
 */
public final class ScrollRunnable implements Runnable {
    public final int index;
    public final int kind;
    public final Object target;

    public ScrollRunnable(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind != 1) {
            throw new IllegalStateException("kind " + this.kind);
        }
        VodHomeFragment fragment = (VodHomeFragment) this.target;
        if (fragment.scrollView != null) {
            fragment.scrollView.scrollTo(0, this.index);
        }
    }
}
