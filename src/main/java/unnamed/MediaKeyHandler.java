/*
 * Intercepts key events for a BrowseFragment and opens its menu on the first press of the slash or
 * menu key, consuming that event; anything else returns false so other handlers see it.
 */
package unnamed;

import android.view.KeyEvent;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class MediaKeyHandler implements KeyEventInterceptor {
    public final BrowseFragment activity;

    public MediaKeyHandler(BrowseFragment browseFragment) {
        this.activity = browseFragment;
    }

    @Override // unnamed.KeyEventInterceptor
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        // Action 0 is a key-down and repeat count 0 is its first delivery, so a held key opens the
        // menu once and key-up is not consumed.
        if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
            int keyCode = keyEvent.getKeyCode();
            // 76 = KEYCODE_SLASH, 82 = KEYCODE_MENU
            if (keyCode == 76 || keyCode == 82) {
                BrowseFragment browseFragment = this.activity;
                browseFragment.openMenu(browseFragment.getActivity());
                return true;
            }
        }
        return false;
    }
}
