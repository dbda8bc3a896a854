package unnamed;

import java.util.List;

/**
 * A screen shown in the VOD library's content area. The library asks it whether its find and
 * sort buttons apply, opens them, takes its filter chips for the toolbar, hands it focus and
 * back presses, and tells it when another tab replaces it.
 */
public interface CatalogScreen {
    boolean canSearch();

    void openSearch();

    boolean canSort();

    void openSort();

    /** The chips shown in the library's toolbar before the provider chip. */
    List getFilterChips();

    boolean focusContent();

    /** The position of the selected item. */
    int selectedIndex();

    boolean handleBack();

    /** Called before another tab's screen replaces this one. */
    void onLeave();
}
