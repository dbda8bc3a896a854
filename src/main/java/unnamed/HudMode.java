package unnamed;

/** The panel the player overlay shows: the volume bar, the seek info or the error text. */
public enum HudMode {
    Volume,
    Seeking,
    Error
}
