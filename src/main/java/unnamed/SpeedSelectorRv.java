package unnamed;

/** Labels of the channel groups as the group lists show and sort them. */
public final class SpeedSelectorRv {
    private SpeedSelectorRv() {
    }

    /** The group's name; a group without one shows its id. */
    public static String titleOf(ChannelGroup group) {
        String name = group.name;
        return name == null ? group.id : name;
    }
}
