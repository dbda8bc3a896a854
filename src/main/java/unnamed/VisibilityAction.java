package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * The "categories visibility" entry of a VOD item's menu: opens the hide menu of the categories
 * under the item; a change runs the menu's secondary action (the screen reloads), as
 * DeferredAction10 case 15 does for a chosen list.
 */
public final class VisibilityAction implements Function0 {
    public final Activity activity;
    public final ChapterNode item;
    public final UiCallback callback;
    public final int kind;

    public VisibilityAction(Activity activity, ChapterNode item, UiCallback callback, int kind) {
        this.activity = activity;
        this.item = item;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function0<Unit> onChanged = callback.secondaryAction;
        ChannelHideMenu.showCategoryHideMenu(activity, item, onChanged == null ? null : onChanged::invoke);
        return Unit.INSTANCE;
    }
}
