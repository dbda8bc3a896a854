package unnamed;

import android.app.Activity;

import kotlin.Unit;

import studio.daldefen.ottnavigator.R;

/** The VOD menu's "watched" row: the item counts as watched (its saved position is dropped) and a note says so. */
public final class WatchedAction implements Function0 {
    public final ChapterNode item;
    public final UiCallback callback;
    public final Activity activity;
    public final String title;
    public final int kind;

    public WatchedAction(ChapterNode item, UiCallback callback, Activity activity, String title, int kind) {
        this.item = item;
        this.callback = callback;
        this.activity = activity;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AppState2.metadataStore.setWatched(this.item, true);
        ChannelUiUtil.showActionMessage(this.activity, this.callback, this.title, R.string.vod_menu_status_watched);
        return Unit.INSTANCE;
    }
}
