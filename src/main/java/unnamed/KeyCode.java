package unnamed;

/**
 * A player command, as a remote key or a button resolves to it (NONE when a key means nothing to the player).
 * Constants that only have a letter name lost their name in an earlier build.
 */
public enum KeyCode {
    NONE,
    PLAY_PAUSE,
    STOP,
    SEEK,
    PREVIOUS,
    NEXT,
    REWIND,
    FAST_FORWARD,
    MENU,
    MENU_COMMAND,
    ACTION,
    PANEL,
    SHOW_GUIDE,
    TOGGLE_HUD,
    TOGGLE_LOCK,
    RESIZE_FIXED_WIDTH,
    HUD_CLICK,
    SETTINGS_CLICK,
    CENTER_RELEASED,
    LISTED_KEY,
    PLAYER_COMMAND,
    OVERLAY_CLEARED,
    H,
    I,
    J,
    K,
    L,
    N,
    U
}
