package studio.daldefen.ottnavigator;

import androidx.fragment.app.Fragment;

/**
 * A parent fragment that shows VOD screens one over another: a screen asks it to go back to the
 * screen before, or to show a new screen on top.
 */
public interface Host {
    void popScreen();

    void openScreen(String tag, Fragment screen, boolean replace, ScreenOptions options);

    /**
     * The options a screen is opened with. The name IntKeyConverter stood here (another class's
     * name); the callers pass it empty and no host reads it, so it holds nothing.
     */
    final class ScreenOptions {
    }
}
