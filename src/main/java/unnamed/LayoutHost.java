package unnamed;

/**
 * A screen that knows its own layout state; UiHelper.isWideLayout takes an expanded state as wide
 * before measuring the window.
 */
public interface LayoutHost {
    LayoutState getLayoutState();

    interface LayoutState {
        boolean isExpanded();
    }
}
