package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * While the focus moves in the player panel, its content slides by half of the recent-channels
 * strip, or back when the strip takes the focus (PlayerPanelMenu.animateSlide, animated).
 */
public final class RecentsFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final PlayerPanelMenu menu;
    public final View recents;
    public final View content;

    public RecentsFocusListener(PlayerPanelMenu menu, View recents, View content) {
        this.menu = menu;
        this.recents = recents;
        this.content = content;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        PlayerPanelMenu.animateSlide(recents, content, true);
    }
}
