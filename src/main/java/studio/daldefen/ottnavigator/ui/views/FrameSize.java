package studio.daldefen.ottnavigator.ui.views;

/**
 * Width class of the window a frame is laid out in.
 */
public enum FrameSize {
    COMPACT,
    MEDIUM,
    EXPANDED
}
