package unnamed;

import android.app.Activity;

import java.util.List;

/** Channel choices of the player. */
public final class ChannelInfoHelper2 {
    /**
     * The channel for the second player: the preferred one (the channel watched before) unless it is
     * one of the excluded channels; null when there is none, and the caller lets the user pick.
     */
    public static Channel2 pickChannel(Activity activity, Channel2 preferred, List<Channel2> excluded) {
        if (preferred == null || excluded.contains(preferred)) {
            return null;
        }
        return preferred;
    }
}
