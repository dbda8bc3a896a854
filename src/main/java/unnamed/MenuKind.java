package unnamed;

/**
 * What a VOD item's menu is built for. The order is relied on: ChannelUiUtil picks the kind label
 * and MenuActionBuilder the action set by ordinal.
 */
public enum MenuKind {
    Movie,
    Episode,
    Series,
    Season,
    Folder,
    LazyFolder,
    ProviderRoot,
    Merged,
    ContinueFolder,
    FavoriteLink,
    None
}
