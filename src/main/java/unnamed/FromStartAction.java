package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * The "from start" entry of a VOD item's menu: the saved position is dropped, then the item opens
 * as the menu's other play entries open it (TaskDispatcher4 case 26), so it plays from the start.
 */
public final class FromStartAction implements Function0 {
    public final Activity activity;
    public final ChapterNode item;
    public final int kind;

    public FromStartAction(Activity activity, ChapterNode item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AppState2.contentController.saveProgress(item, 0, 0L, 0, false, false);
        TreeIndex.open(AppState2.navigator, activity, item, false, 56);
        return Unit.INSTANCE;
    }
}
