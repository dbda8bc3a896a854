package unnamed;

/** The panel the player overlay shows: the volume bar, the brightness bar, the seek info or the error text. */
public enum HudMode {
    Volume,
    Brightness,
    Seeking,
    Error
}
