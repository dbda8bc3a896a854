package unnamed;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;

/**
 * The "hide" entry of the menu for several VOD items (ChannelUiUtil.showMultiMenu): every chosen
 * node is hidden, then the listener runs (the screen reloads).
 */
public final class RemoveAction implements Function0 {
    public final List selection;
    public final kotlin.jvm.functions.Function0 listener;
    public final Activity activity;
    public final String title;
    public final int kind;

    public RemoveAction(List selection, kotlin.jvm.functions.Function0 listener, Activity activity, String title, int kind) {
        this.selection = selection;
        this.listener = listener;
        this.activity = activity;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        for (Object node : selection) {
            AppState2.contentController.setHidden((ChapterNode) node, true);
        }
        if (listener != null) {
            listener.invoke();
        }
        return Unit.INSTANCE;
    }
}
