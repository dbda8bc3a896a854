package unnamed;

/** Where a VOD item's menu was opened: a folder list, a catalog, search results, a card, a home row or the home "continue" row. */
public enum ContainerType {
    Folders,
    Catalog,
    Search,
    Card,
    Home,
    HomeContinue
}
