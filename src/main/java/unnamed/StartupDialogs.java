package unnamed;

import studio.daldefen.ottnavigator.MainActivity;

/**
 * The start notices' dialogs over the main screen (DelayedDialogRunner). deferred is set when a
 * notice could not be shown yet (the activity had no window focus). How a notice was shown is lost
 * in this copy, so showing one throws.
 */
public final class StartupDialogs {
    public static volatile boolean deferred;

    private StartupDialogs() {
    }

    public static void show(MainActivity activity, StartupNotice notice) {
        throw new IllegalStateException("StartupDialogs.show is lost in this copy");
    }
}
