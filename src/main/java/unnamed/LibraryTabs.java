package unnamed;

import java.util.List;

/** Picks the tab the VOD library shows out of the tabs it has now. */
public final class LibraryTabs {
    private LibraryTabs() {
    }

    /**
     * The requested tab when the library has it, else the current one when it still has it, else
     * Home when there are favourite categories, else the first tab (null when there is none).
     */
    public static LibraryTab selectTab(List<? extends LibraryTab> tabs, LibraryTab requested, LibraryTab current,
            int favoriteCount) {
        if (requested != null && tabs.contains(requested)) {
            return requested;
        }
        if (current != null && tabs.contains(current)) {
            return current;
        }
        if (favoriteCount > 0 && tabs.contains(LibraryTab.Home)) {
            return LibraryTab.Home;
        }
        return tabs.isEmpty() ? null : tabs.get(0);
    }
}
