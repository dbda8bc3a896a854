package unnamed;

import android.app.Activity;

import kotlin.Unit;

import studio.daldefen.ottnavigator.R;

/** The VOD menu's "all unwatched" row of a series or season: no item under it counts as watched any more. */
public final class AllUnwatchedAction implements Function0 {
    public final ChapterNode item;
    public final Activity activity;
    public final UiCallback callback;
    public final String title;

    public AllUnwatchedAction(ChapterNode item, Activity activity, UiCallback callback, String title) {
        this.item = item;
        this.activity = activity;
        this.callback = callback;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        MarkAction.markAll(this.item, false);
        ChannelUiUtil.showActionMessage(this.activity, this.callback, this.title, R.string.vod_menu_done_unwatched);
        return Unit.INSTANCE;
    }
}
