package unnamed;

/** What a ChannelBrowserFragment lists: channels (with a selected level kept) or sections. */
public enum BrowseMode {
    Channels,
    Sections
}
