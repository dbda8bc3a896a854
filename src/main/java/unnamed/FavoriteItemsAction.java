package unnamed;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The favourite on/off entry of the menu for several VOD items (ChannelUiUtil.showMultiMenu):
 * every chosen node is put into or taken out of the favourites and the done message names the
 * selection, as the single-item entries (MultiActionTask case 7, FavoriteOffAction) do.
 */
public final class FavoriteItemsAction implements Function0 {
    public final List selection;
    public final Activity activity;
    public final boolean favorite;
    public final String title;

    public FavoriteItemsAction(List selection, Activity activity, boolean favorite, String title) {
        this.selection = selection;
        this.activity = activity;
        this.favorite = favorite;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        for (Object node : selection) {
            AppState2.vodStore.setFavorite((ChapterNode) node, favorite);
        }
        String label = App.instance.getString(favorite ? R.string.vod_menu_done_favorite : R.string.vod_menu_done_unfavorite);
        UiHelper.showMessageNoDuration(UiHelper.instance, activity, StringConcat.concat(label, ": ", title));
        return Unit.INSTANCE;
    }
}
