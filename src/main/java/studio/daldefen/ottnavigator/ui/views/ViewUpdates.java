package studio.daldefen.ottnavigator.ui.views;

/**
 * Set while a batch of changes is applied to a list (several items picked at once), so views
 * know the change is one of many.
 */
public final class ViewUpdates {
    public static boolean batching;

    private ViewUpdates() {
    }
}
