package unnamed;

import android.app.Activity;

import kotlin.Unit;

import studio.daldefen.ottnavigator.R;

/** The VOD menu's "all watched" row of a series or season: every item under it counts as watched. */
public final class MarkAction implements Function0 {
    public final ChapterNode item;
    public final Activity activity;
    public final UiCallback callback;
    public final String title;

    public MarkAction(ChapterNode item, Activity activity, UiCallback callback, String title) {
        this.item = item;
        this.activity = activity;
        this.callback = callback;
        this.title = title;
    }

    /** Sets the watched flag of every item (a node without children) under the folder. */
    public static void markAll(ChapterNode folder, boolean watched) {
        for (Object next : folder.getChildren()) {
            ChapterNode child = (ChapterNode) next;
            if (child.getChildCount() == 0) {
                AppState2.metadataStore.setWatched(child, watched);
            } else {
                markAll(child, watched);
            }
        }
    }

    @Override
    public final Object invoke() {
        markAll(this.item, true);
        ChannelUiUtil.showActionMessage(this.activity, this.callback, this.title, R.string.vod_menu_status_watched);
        return Unit.INSTANCE;
    }
}
