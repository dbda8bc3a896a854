package unnamed;

/** A channel group named in a menu; choosing its name opens the group's editor (LambdaTask kind 2). */
public final class ChannelGroupRef {
    public final ChannelGroup group;

    public ChannelGroupRef(ChannelGroup group) {
        this.group = group;
    }
}
