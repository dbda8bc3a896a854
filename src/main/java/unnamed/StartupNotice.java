package unnamed;

/**
 * A notice the main screen shows in a dialog once it has the window focus (DelayedDialogRunner).
 * What a notice held is lost in this copy; nothing in this copy makes one.
 */
public final class StartupNotice {
}
