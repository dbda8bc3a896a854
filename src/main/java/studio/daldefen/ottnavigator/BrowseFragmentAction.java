package studio.daldefen.ottnavigator;

/**
 * A request posted to the main screen (DispatchRunnable5 kind 3): reset its state, or show the
 * launcher button of an item class. Who posts it is not in this copy.
 */
public final class BrowseFragmentAction {
    public final boolean resetRequested;
    public final boolean showLauncher;
    public final Class launcherClass;

    public BrowseFragmentAction(boolean resetRequested, boolean showLauncher, Class launcherClass) {
        this.resetRequested = resetRequested;
        this.showLauncher = showLauncher;
        this.launcherClass = launcherClass;
    }
}
