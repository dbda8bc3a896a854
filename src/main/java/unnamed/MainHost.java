package unnamed;

/**
 * The parent fragment of a screen that owns the row above it: when focus leaves the top of the
 * screen (FOCUS_UP with nothing above), the host is asked to take it back (refresh).
 */
public interface MainHost {
    void refresh();
}
