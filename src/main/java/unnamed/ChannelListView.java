package unnamed;

/**
 * The list a channel search shows its results in (TaskRunner4 mode 0 hands it to
 * ChannelSearch$ShowResults and ChannelSearch$ShowError). Its members are lost in this copy.
 */
public final class ChannelListView {
}
