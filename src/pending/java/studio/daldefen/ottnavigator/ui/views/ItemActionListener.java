package studio.daldefen.ottnavigator.ui.views;

/** Told when an action is chosen on an item row: the item built from the row's details, and an optional extra. */
public interface ItemActionListener {
    void onAction(Object item, Object extra);
}
