package unnamed;

import android.app.Activity;

import kotlin.Lazy;

/**
 * The groups a screen falls back to: primary is the favourites, secondary all channels. A group
 * is locked while the adult PIN (level 1) is in force and the group is an adult one.
 */
public final class DefaultGroups {
    public static final Lazy<ChannelGroup> primary = ChannelGroups.FAVORITES;
    public static final Lazy<ChannelGroup> secondary = ChannelGroups.ALL;

    private DefaultGroups() {
    }

    /** The two optional arguments (bits 3 and 4 of mask) are not used for groups. */
    public static boolean isLocked(Activity activity, ChannelGroup group, Object channel, Object onUnlock, int mask) {
        if (group == null || !PinManager.isEnabled(1)) {
            return false;
        }
        return group.type == GroupType.Adult;
    }
}
