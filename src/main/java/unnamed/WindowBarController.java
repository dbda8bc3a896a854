package unnamed;

/**
 * Shows and hides a window's system bars and the keyboard by type bits (1 status bar, 2 navigation
 * bar, 8 keyboard), as the library's window insets controller does before API 30
 * (SystemUiController and its subclasses).
 */
public abstract class WindowBarController {

    /** Bars swiped in show for a moment and hide again. */
    public abstract void enterFullscreen();

    /** Shows the bars and the keyboard named by the type bits. */
    public abstract void applyFlags(int types);

    /** Hides the bars and the keyboard named by the type bits. */
    public abstract void clearFlags(int types);

    /** Light status bar (dark icons); nothing changes where the window can't draw it. */
    public void setLightStatusBars(boolean light) {
    }
}
