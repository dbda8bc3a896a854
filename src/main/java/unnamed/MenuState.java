package unnamed;

/**
 * What a VOD item's menu offers: the kind of item, where the menu was opened, and the states
 * MenuActionBuilder turns into actions.
 */
public final class MenuState {
    public final MenuKind kind;
    public final ContainerType mode;
    /** Favourites are switched on in the settings. */
    public final boolean favoritable;
    /** The item can be added to the favourites. */
    public final boolean favoriteOn;
    /** The item is a favourite already (offers removing it). */
    public final boolean favoriteOff;
    /** The item is watched (offers marking it unwatched). */
    public final boolean unwatched;
    /** Playback of the item is under way (offers playing it from the start). */
    public final boolean fromStart;
    /** "Continue later" is switched on in the settings. */
    public final boolean continueLater;
    /** The item is in the continue-watching row (offers removing it there). */
    public final boolean removable;
    public final boolean hidden;
    /** The item's folder can be opened from here. */
    public final boolean openFolder;
    public final boolean hideDetails;
    public final boolean besidePinnable;
    public final boolean homePinnable;
    /** The parent holds several items (offers marking them all). */
    public final boolean showAllToggle;

    public MenuState(MenuKind kind, ContainerType mode, boolean favoritable, boolean favoriteOn, boolean favoriteOff,
                     boolean unwatched, boolean fromStart, boolean continueLater, boolean removable, boolean hidden,
                     boolean openFolder, boolean hideDetails, boolean besidePinnable, boolean homePinnable,
                     boolean showAllToggle) {
        this.kind = kind;
        this.mode = mode;
        this.favoritable = favoritable;
        this.favoriteOn = favoriteOn;
        this.favoriteOff = favoriteOff;
        this.unwatched = unwatched;
        this.fromStart = fromStart;
        this.continueLater = continueLater;
        this.removable = removable;
        this.hidden = hidden;
        this.openFolder = openFolder;
        this.hideDetails = hideDetails;
        this.besidePinnable = besidePinnable;
        this.homePinnable = homePinnable;
        this.showAllToggle = showAllToggle;
    }
}
