package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * The "map channel to EPG" row of a channel's settings menu (ChannelMenus): the EPG-id picker of
 * the channel opens (Dispatcher3).
 */
public final class MapEpgAction implements Function0 {
    public final Activity activity;
    public final Channel2 channel;

    public MapEpgAction(Activity activity, Channel2 channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        new Dispatcher3(activity, channel);
        return Unit.INSTANCE;
    }
}
