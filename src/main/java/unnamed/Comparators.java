package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Channel ordering options, copied here from the settings when they are applied (AppSettings,
 * the settings menus) and read by the channel lists and menus.
 */
public final class Comparators {
    public static boolean enabled;
    public static int sortMode;
    public static boolean sortByName;
    public static boolean sortDescending;
    public static boolean groupFavorites;
    public static boolean preferNumbers;
    public static boolean preferNames;
    public static boolean trackGroupPositions;
    public static boolean trackFilterPositions;

    private Comparators() {
    }

    /**
     * The channels in list order: by name when sortByName is set (reversed with sortDescending),
     * else in the order the provider listed them; a group's own sort mode (ChannelSortMode) comes
     * first. The sort is stable, so equal keys keep their order.
     */
    public static List<Channel2> sortChannels(Collection channels, ChannelGroup group) {
        ArrayList<Channel2> list = new ArrayList<>((Collection<Channel2>) channels);
        Comparator<Channel2> order;
        Integer groupMode = group != null ? group.getSettings().sortMode : null;
        if (groupMode != null && groupMode == ChannelSortMode.Frequency.ordinal()) {
            order = (a, b) -> Double.compare(b.score, a.score);
        } else if (groupMode != null && groupMode == ChannelSortMode.Number.ordinal()) {
            order = (a, b) -> Integer.compare(numberOf(a), numberOf(b));
        } else if (groupMode != null && groupMode == ChannelSortMode.Provider.ordinal()) {
            order = (a, b) -> Integer.compare(a.sort_order, b.sort_order);
        } else if (sortByName || groupMode != null && groupMode == ChannelSortMode.Name.ordinal()) {
            order = (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.name, b.name);
            if (sortDescending) {
                order = order.reversed();
            }
        } else {
            order = (a, b) -> Integer.compare(a.sort_order, b.sort_order);
        }
        Collections.sort(list, order);
        return list;
    }

    /** The number the user gave the channel, else its number in the playlist. */
    private static int numberOf(Channel2 channel) {
        Integer assigned = channel.getEpgProgram().getNumber();
        return assigned != null ? assigned : channel.number;
    }

    /** A channel's sources (the same channel from several playlists) in the channel list order. */
    public static List<Channel2> sortSources(Collection sources, ChannelGroup group) {
        return sortChannels(sources, group);
    }

    /**
     * Groups by their set position, then by name; groups with the same position and name are told
     * apart by id, so only the same group compares equal.
     */
    public static Comparator<ChannelGroup> groupComparator(ChannelGroup group) {
        return (a, b) -> {
            int result = Integer.compare(a.order, b.order);
            if (result == 0) {
                result = String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(a.name), String.valueOf(b.name));
            }
            return result != 0 ? result : a.id.compareTo(b.id);
        };
    }

    /**
     * The natural order of catalog nodes (ChapterNode.compareTo): by their order number (unset,
     * Long.MAX_VALUE, last), then by title with numbers in their value order. A non-node sorts
     * after the nodes.
     */
    public static int compare(ChapterNode node, Object other) {
        if (!(other instanceof ChapterNode)) {
            return -1;
        }
        ChapterNode that = (ChapterNode) other;
        int byOrder = Long.compare(node.order, that.order);
        if (byOrder != 0) {
            return byOrder;
        }
        String title = node.metadata != null ? node.metadata.prefix : null;
        String otherTitle = that.metadata != null ? that.metadata.prefix : null;
        if (title == null || otherTitle == null) {
            return title == null ? (otherTitle == null ? 0 : 1) : -1;
        }
        return MixedKeyComparator.compareNatural(title, otherTitle);
    }

    /** Filters a list of airings (MediaTrack2) by the channel-list rules; the filter is lost in this copy. */
    public static Collection filtered(Collection items, Object filter) {
        throw new IllegalStateException("Comparators.filtered is lost in this copy");
    }
}
