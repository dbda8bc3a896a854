package unnamed;

/**
 * The parent fragment that holds a VOD screen (StreamUtils.getHostAs): it is told when the
 * screen's items change, gives focus to its content, and opens a category in place of the screen.
 */
public interface StreamHost {
    /** Whether the host shows this screen now; an inactive host's screen does not take focus. */
    boolean isActive();

    void notifyChanged();

    void focusContent();

    void open(ChapterNode category);

    /** Closes the screen the host shows, going back to the host's own content. */
    void close();

    /** Opens a whole home row (its "show all" tile) as a category. */
    void openCategory(RawRow row);
}
