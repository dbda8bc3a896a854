package unnamed;

/** Where an item's details dialog was opened from. */
public enum DetailsOrigin {
    PLAYER,
    BROWSE
}
