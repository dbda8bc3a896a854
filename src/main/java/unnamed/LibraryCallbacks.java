package unnamed;

/**
 * What the VOD library offers the screens in its content area (their parent fragment): open or
 * show a folder, follow a row link, rebuild the toolbar when the screen's filters change, take
 * focus back to the tabs or give it to the content, and collapse the header as the content scrolls.
 */
public interface LibraryCallbacks {
    void openFolder(ChapterNode folder);

    void showFolder(ChapterNode folder);

    /** Follows a row's link ("fav", "rec", "tv:id", "cat:id", "dir:url"). */
    void onDeepLink(RawRow row);

    void updateToolbar();

    boolean focusCurrentTab();

    boolean requestContentFocus();

    /** Called when the library becomes visible again. */
    void onVisible();

    /** The content scrolled by {@code dy} (negative: upward); {@code fullyVisible} when its top is shown in full. */
    void onContentScrolled(int dy, boolean fullyVisible);
}
