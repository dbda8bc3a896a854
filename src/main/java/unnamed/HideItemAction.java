/*
 * Marks the item hidden in the shared hidden state, runs the caller's refresh, then opens the
 * hide-status menu, whose undo step clears the mark and refreshes again.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * The VOD menu's "hide" row: the item is hidden, the list is refreshed, and the hidden-status
 * menu offers to undo it.
 */
public final class HideItemAction implements Function0 {
    public final ChapterNode item;
    public final UiCallback callback;
    public final Activity activity;
    public final String title;

    public HideItemAction(ChapterNode item, UiCallback callback, Activity activity, String title) {
        this.item = item;
        this.callback = callback;
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        ChapterNode node = this.item;
        // Read once, so the immediate refresh and the undo both use this same action; when it is
        // null, refreshing is simply skipped.
        kotlin.jvm.functions.Function0<Unit> refresh = this.callback.primaryAction;
        AppState2.hiddenState.setHidden(node, true);
        if (refresh != null) {
            refresh.invoke();
        }
        // The undo lambda captures node and refresh as locals instead of reading the fields later.
        ChannelHideMenu.showHideStatusMenu(this.activity, this.title, true, null, () -> {
            AppState2.hiddenState.setHidden(node, false);
            if (refresh != null) {
                refresh.invoke();
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
