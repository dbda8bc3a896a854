package unnamed;

import kotlin.Unit;

import android.app.Activity;

import studio.daldefen.ottnavigator.R;

/**
 * "Remove from favourites" of a VOD item's menu: the item leaves the favourites of the content
 * tree and the menu's message says so (the counterpart of MultiActionTask's case 7).
 */
public final class FavoriteOffAction implements Function0 {
    public final ChapterNode item;
    public final UiCallback callback;
    public final Activity activity;
    public final String title;

    public FavoriteOffAction(ChapterNode item, UiCallback callback, Activity activity, String title) {
        this.item = item;
        this.callback = callback;
        this.activity = activity;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        AppState2.vodStore.setFavorite(this.item, false);
        ChannelUiUtil.showActionMessage(this.activity, this.callback, this.title, R.string.vod_menu_done_unfavorite);
        return Unit.INSTANCE;
    }
}
