package studio.daldefen.ottnavigator;

/**
 * What the VOD player shows over the video: nothing, the info line, the controls panel, the
 * episode list or the next-episode prompt. Key handling switches on these ordinals.
 */
public enum PanelState {
    Hidden,
    Info,
    Panel,
    Episodes,
    Next
}
