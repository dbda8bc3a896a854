package studio.daldefen.ottnavigator;

/**
 * The buttons of the VOD player's panel, in the order PlaybackActions.onAction switches on them:
 * the media tracks, the premium menu, casting, and the menu of further actions.
 */
public enum PanelAction {
    TRACKS,
    PREMIUM,
    CAST,
    MORE
}
