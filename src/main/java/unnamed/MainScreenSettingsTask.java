package unnamed;

/**
 * Posted by ClickActionRunnable after a settings choice was stored and its page shown again, when
 * the settings run over the main screen (MainActivity). What the main screen did then is not in
 * this copy: run throws.
 */
public final class MainScreenSettingsTask implements Runnable {
    public final ActionContext context;

    public MainScreenSettingsTask(ActionContext context) {
        this.context = context;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("MainScreenSettingsTask is lost in this copy");
    }
}
