package unnamed;

/**
 * Adult checks of a channel beyond its own flags (Channel2.isAdult): an adult marker ("18+")
 * in its name or in its group's name.
 */
public final class ChannelChecks {
    private ChannelChecks() {
    }

    public static boolean isAdultChannel(Channel2 channel) {
        if (AdultMarkers.containsAdultMarker(channel.name)) {
            return true;
        }
        ChannelGroup group = channel.group;
        return group != null && group.name != null && AdultMarkers.containsAdultMarker(group.name);
    }
}
