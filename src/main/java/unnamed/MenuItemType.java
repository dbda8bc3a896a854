package unnamed;

/**
 * The actions of a VOD item's menu, in the order the menu lists them (ChannelUiUtil switches on
 * the ordinals). enabled marks the actions that toggle the item's state and keep the menu open;
 * the rows with their own switch or list action (home and launcher pins, clearing the list) are
 * never the menu's default action.
 */
public enum MenuItemType {
    Details(false, false),
    GoToSeries(false, false),
    FavoriteOn(true, false),
    FavoriteOff(true, false),
    Watched(true, false),
    Unwatched(true, false),
    AllWatched(true, false),
    AllUnwatched(true, false),
    ContinueLater(false, false),
    FromStart(false, false),
    External(false, false),
    ChoosePlayer(false, false),
    OpenFolder(false, false),
    HomePin(false, true),
    LauncherPin(false, true),
    Unhide(true, false),
    Hide(true, false),
    Beside(false, false),
    ContinueRemove(false, false),
    ClearContinue(false, true);

    public final boolean enabled;
    public final boolean disabled;
    public final boolean unavailable;

    MenuItemType(boolean enabled, boolean ownRow) {
        this.enabled = enabled;
        this.disabled = ownRow;
        this.unavailable = false;
    }
}
