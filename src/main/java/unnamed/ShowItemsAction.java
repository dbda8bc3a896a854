package unnamed;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The "show" entry of the menu for several VOD items (ChannelUiUtil.showMultiMenu): every chosen
 * node is shown again, the done message names the selection, then the listener runs (the screen
 * reloads), as the single-item entry does.
 */
public final class ShowItemsAction implements Function0 {
    public final List selection;
    public final Activity activity;
    public final String title;
    public final kotlin.jvm.functions.Function0 listener;
    public final int kind;

    public ShowItemsAction(List selection, Activity activity, String title, kotlin.jvm.functions.Function0 listener, int kind) {
        this.selection = selection;
        this.activity = activity;
        this.title = title;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        for (Object node : selection) {
            AppState2.contentController.setHidden((ChapterNode) node, false);
        }
        String label = App.instance.getString(R.string.vod_menu_done_unhidden);
        UiHelper.showMessageNoDuration(UiHelper.instance, activity, StringConcat.concat(label, ": ", title));
        if (listener != null) {
            listener.invoke();
        }
        return Unit.INSTANCE;
    }
}
