package unnamed;

/** The filter a channel list's search applies with its query (LambdaDispatcher2 2); its fields are lost in this copy. */
public final class ChannelSearchFilter {
}
