package unnamed;

/**
 * What the VOD library offers the screens in its content area (their parent fragment): open or
 * show a folder, follow a row link, rebuild the toolbar when the screen's filters change, take
 * focus back to the tabs or give it to the content, and collapse the header as the content scrolls.
 * <p>
 * The library is the parent fragment of every screen it shows (VodLibraryFragment.showTab puts
 * VodHomeFragment, VodScreen, SortableCatalogScreen, ChannelLoader and RecordingFragment into its
 * content), and those screens find it through StreamUtils.getHostAs, which in the first commit
 * answered one host interface; they name its methods as StreamHost, RecordingHost and CatalogHost,
 * which nothing implemented, so no screen reached its library. Those names answer here, each by the
 * library's method of the same shape and work: a row (openCategory, the "show all" tile of a row
 * with a next page) follows the row's link (onDeepLink); a scroll (notifyScroll) is
 * onContentScrolled; an opened item (open) is openFolder; changed or applied items (notifyChanged,
 * notifyLoaded) and a re-laid-out screen (refreshUi) rebuild the toolbar; focusContent is
 * requestContentFocus; close (the Up key at the top of a screen) and an empty screen that cannot
 * take focus (notifyEmpty) give the focus back to the tabs; a screen takes the first focus
 * (isActive) unless the library keeps it on its top bar (canRestoreFocus). Judged from the
 * callers' comments and the library's own methods; ScreenHost.release has no match and stays
 * unanswered.
 */
public interface LibraryCallbacks extends StreamHost, RecordingHost, CatalogHost {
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

    /** BaseFragment's: false while the library keeps the focus on its top bar. */
    boolean canRestoreFocus();

    @Override
    default boolean isActive() {
        return canRestoreFocus();
    }

    @Override
    default void notifyChanged() {
        updateToolbar();
    }

    @Override
    default void focusContent() {
        requestContentFocus();
    }

    @Override
    default void open(ChapterNode category) {
        openFolder(category);
    }

    @Override
    default void close() {
        focusCurrentTab();
    }

    @Override
    default void openCategory(RawRow row) {
        onDeepLink(row);
    }

    @Override
    default void notifyLoaded() {
        updateToolbar();
    }

    @Override
    default void notifyEmpty() {
        focusCurrentTab();
    }

    @Override
    default void notifyScroll(int dy, boolean atTop) {
        onContentScrolled(dy, atTop);
    }

    @Override
    default void refreshUi() {
        updateToolbar();
    }
}
