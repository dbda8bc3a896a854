package unnamed;

/**
 * A progress display refreshed by LambdaDispatcher 20 (which nothing in this copy builds) while
 * it is visible and has a player. Its views are not in this copy: updateProgress throws.
 */
public final class ProgressController {
    /** The player whose position is shown; null while none is attached. */
    public Object player;
    public boolean visible;

    public final boolean isVisible() {
        return visible;
    }

    public final void updateProgress() {
        throw new IllegalStateException("ProgressController.updateProgress is lost in this copy");
    }
}
