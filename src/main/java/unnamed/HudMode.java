package unnamed;

/** The panel the player overlay shows: the volume bar, the brightness bar, the seek info, the error text, or the player state while it is not ready. */
public enum HudMode {
    Volume,
    Brightness,
    Seeking,
    Error,
    State
}
