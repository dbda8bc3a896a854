package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * A VOD item's menu held back until the PIN is entered (ChannelUiUtil.showItemMenu): once
 * accepted, the menu is built as it would have been without the PIN.
 */
public final class DeferredMenuAction implements Function0 {
    public final Activity activity;
    public final ChapterNode item;
    public final ChapterNode parent;
    public final ContainerType mode;
    public final kotlin.jvm.functions.Function0<Unit> primaryAction;
    public final kotlin.jvm.functions.Function0<Unit> secondaryAction;
    public final int kind;

    public DeferredMenuAction(Activity activity, ChapterNode item, ChapterNode parent, ContainerType mode, kotlin.jvm.functions.Function0<Unit> primaryAction,
            kotlin.jvm.functions.Function0<Unit> secondaryAction, int kind) {
        this.activity = activity;
        this.item = item;
        this.parent = parent;
        this.mode = mode;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // A null mode becomes Folders when a parent is given and Catalog otherwise.
        ContainerType resolved = mode == null ? parent != null ? ContainerType.Folders : ContainerType.Catalog : mode;
        ChannelUiUtil.buildMenu(activity, new UiCallback(item, parent, resolved, primaryAction, secondaryAction));
        return Unit.INSTANCE;
    }
}
