package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Kind of a VOD catalog item as the tree index sees it. ChannelUiUtil branches on the ordinals
 * (Series 1, Season 2), and catalog columns store the ordinal.
 */
public enum ItemKind {
    Folder,
    Series,
    Season,
    Episode,
    Show;

    public static final Lazy<ItemKind[]> VALUES = LazyKt.lazy(ItemKind::values);
}
