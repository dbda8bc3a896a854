package unnamed;

/** A menu list whose long press LongClickHandler (default kind) hands on; the view is not in this copy. */
public abstract class MenuListView {

    /** One item of the menu. */
    public static class MenuItem {
    }

    public abstract void onMenuItemLongClick(MenuItem item);
}
