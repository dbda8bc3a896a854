package unnamed;

import android.app.Activity;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/** The channel menu's "remove from favourites" row: the channel (with its group members) stops being a favourite, and a note says so. */
public final class RemoveFavoriteAction implements Function0 {
    public final Activity activity;
    public final Channel2 channel;

    public RemoveFavoriteAction(Activity activity, Channel2 channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        ChannelCache.setFavoriteFlag(this.channel, false);
        UiHelper.showMessageNoDuration(UiHelper.instance, this.activity,
                this.channel.displayName() + ": " + App.instance.getString(R.string.player_menu_favorite_off_details));
        return Unit.INSTANCE;
    }
}
