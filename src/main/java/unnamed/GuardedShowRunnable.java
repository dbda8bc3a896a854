/*
 * Runs a file scan, then passes the name to the exporter's file-selected handler only if the flag
 * is set and the exporter's activity is not finishing; any Exception is logged instead of
 * rethrown.
 */
package unnamed;

public final class GuardedShowRunnable implements Runnable {
    public final PlaylistExporter owner;
    public final BooleanHolder settings;
    public final String name;
    public final FileScanner task;

    public GuardedShowRunnable(final FileScanner task, final BooleanHolder settings, final PlaylistExporter owner, final String name) {
        this.task = task;
        this.settings = settings;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void run() {
        PlaylistExporter owner = this.owner;
        try {
            this.task.scan();
            // If scan throws, the selection is skipped and the error is only logged.
            if (settings.value && !owner.activity.isFinishing()) {
                PlaylistExporter.onFileSelected(owner, name);
            }
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
