package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A screen shown in the VOD library's content area. The library asks it whether its find and
 * sort buttons apply and opens them, takes its chips for the toolbar and its header height for
 * the collapsing column, hands it focus and back presses, and has it save its state before
 * another tab replaces it. A screen overrides what it has; the rest answers no.
 */
public interface CatalogScreen {
    default boolean canSearch() {
        return false;
    }

    default void openSearch() {
    }

    /** Whether there is anything to sort, which shows the sort button. */
    default boolean hasItems() {
        return false;
    }

    default void openSort() {
    }

    /** The chips shown in the library's toolbar before the provider chip. */
    default List getFilterChips() {
        return Collections.emptyList();
    }

    /** The screen's menu entries. */
    default List getMenuItems() {
        return Collections.emptyList();
    }

    default boolean focusContent() {
        return false;
    }

    /** Height of the screen's own header, which the library's collapsing column adds. */
    default int getHeaderHeight() {
        return 0;
    }

    default boolean handleBack() {
        return false;
    }

    /** Called before another tab's screen replaces this one. */
    default void saveState() {
    }

    /*
     * Members the screens override under their own names; the library's calls of them are not in
     * this copy, so each answers no unless a screen has it.
     */
    default void openItemMenu() {
    }

    default void showJumpList() {
    }

    default boolean hasFocusedContent() {
        return false;
    }

    default boolean focusList() {
        return false;
    }

    default boolean hasCategories() {
        return false;
    }

    default boolean canShowChips() {
        return false;
    }

    default boolean isHorizontal() {
        return false;
    }

    default boolean isRefreshable() {
        return false;
    }

    /** The screen's title string, 0 for none. */
    default int getTitleRes() {
        return 0;
    }
}
