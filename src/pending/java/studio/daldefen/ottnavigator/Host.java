package studio.daldefen.ottnavigator;

import androidx.fragment.app.Fragment;

import unnamed.IntKeyConverter;

/**
 * A parent fragment that shows VOD screens one over another: a screen asks it to go back to the
 * screen before, or to show a new screen on top.
 */
public interface Host {
    void popScreen();

    void openScreen(String tag, Fragment screen, boolean replace, IntKeyConverter keyConverter);
}
