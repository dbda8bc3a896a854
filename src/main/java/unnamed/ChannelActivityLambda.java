package unnamed;

import android.app.Activity;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/** The channel menu's "add to favourites" row (kind 4): the channel (with its group members) becomes a favourite, and a note says so. */
public final class ChannelActivityLambda implements Function0 {
    public final Activity activity;
    public final Channel2 channel;
    public final int kind;

    public ChannelActivityLambda(Activity activity, Channel2 channel, int kind) {
        this.activity = activity;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ChannelCache.setFavoriteFlag(this.channel, true);
        UiHelper.showMessageNoDuration(UiHelper.instance, this.activity,
                this.channel.displayName() + ": " + App.instance.getString(R.string.player_menu_favorite_on_details));
        return Unit.INSTANCE;
    }
}
