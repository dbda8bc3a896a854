package studio.daldefen.ottnavigator.ui.views;

/**
 * A panel that pops up under a VOD card when focus moves down past its last row, and goes away
 * when the card's list scrolls.
 */
public interface PopupPanel {
    boolean isShowing();

    void show();

    void dismiss();
}
