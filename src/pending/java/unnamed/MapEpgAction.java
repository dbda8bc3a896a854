package unnamed;

import android.app.Activity;

/**
 * The "map channel to EPG" row of a channel's settings menu (ChannelMenus). How it picks the
 * guide channel is lost, so it throws.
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
        throw new IllegalStateException("map to EPG");
    }
}
