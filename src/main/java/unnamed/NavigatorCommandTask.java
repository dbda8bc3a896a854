package unnamed;

/**
 * Posted when a backup finds nothing to save (DeferredAction3 kind 2): the backup menu's flow
 * ends as when its dialog closes (its onAction, if it has one).
 */
public final class NavigatorCommandTask implements Runnable {
    public final BackupMenu command;

    public NavigatorCommandTask(BackupMenu command) {
        this.command = command;
    }

    @Override
    public final void run() {
        Function0 onAction = (Function0) this.command.onAction;
        if (onAction != null) {
            onAction.invoke();
        }
    }
}
