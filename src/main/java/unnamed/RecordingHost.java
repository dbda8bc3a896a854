package unnamed;

/**
 * The parent fragment of a recordings or VOD grid screen (StreamUtils.getHostAs): it is told when
 * the screen's items were applied, when the screen is empty and cannot take focus, and how the
 * grid scrolls (dy and whether it is back at its top), so it can show or hide its own header.
 */
public interface RecordingHost {
    void notifyLoaded();

    void notifyEmpty();

    void notifyScroll(int dy, boolean atTop);
}
