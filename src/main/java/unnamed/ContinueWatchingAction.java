package unnamed;

import android.app.Activity;

import kotlin.Unit;

import studio.daldefen.ottnavigator.R;

/**
 * The "add to continue watching" entry of a show's menu: the item gets a saved position (its
 * start) and goes into the played history as the latest, so it stands in the continue row, and
 * the menu's message says so.
 */
public final class ContinueWatchingAction implements Function0 {
    public final int kind;
    public final Activity activity;
    public final ChapterNode item;
    public final UiCallback callback;
    public final String title;

    public ContinueWatchingAction(int kind, Activity activity, ChapterNode item, UiCallback callback, String title) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
        this.callback = callback;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        AppState2.contentController.saveProgress(item, 0, 0L, 0, false, true);
        ChannelUiUtil.showActionMessage(activity, callback, title, R.string.show_menu_add_to_cont_watching);
        return Unit.INSTANCE;
    }
}
