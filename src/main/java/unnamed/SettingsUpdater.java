package unnamed;

/**
 * Holds the listener that is told of settings updates; the player status update clears it before
 * it runs (TaskDispatcher4 kind 11). Who sets it is lost in this copy.
 */
public final class SettingsUpdater {
    public static final SettingsUpdater INSTANCE = new SettingsUpdater();

    public volatile Object listener;

    public final void setListener(Object listener) {
        this.listener = listener;
    }
}
