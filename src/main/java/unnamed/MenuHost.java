/*
 * Implements appcompat's MenuPresenter so that every callback fails at once. Each override throws
 * the IllegalStateException built by lost, and its message names this class and the member that
 * was called.
 */
package unnamed;

/** A menu presenter of appcompat's menu package; its members are lost in this copy, so each one throws. */
public final class MenuHost implements androidx.appcompat.view.menu.MenuPresenter {

    /**
     * Returns the exception rather than throwing it, so that callers write throw lost(...) and
     * methods that return values compile without a dummy return.
     */
    private static IllegalStateException lost(String member) {
        return new IllegalStateException("MenuHost." + member + " is lost in this copy");
    }

    /**
     * Because this throws, any code path that first initialises the presenter with a menu stops
     * here, before any other callback can run.
     */
    @Override
    public void initForMenu(android.content.Context context, androidx.appcompat.view.menu.MenuBuilder menu) {
        throw lost("initForMenu");
    }

    @Override
    public androidx.appcompat.view.menu.MenuView getMenuView(android.view.ViewGroup root) {
        throw lost("getMenuView");
    }

    @Override
    public void updateMenuView(boolean cleared) {
        throw lost("updateMenuView");
    }

    @Override
    public void setCallback(androidx.appcompat.view.menu.MenuPresenter.Callback callback) {
        throw lost("setCallback");
    }

    @Override
    public boolean onSubMenuSelected(androidx.appcompat.view.menu.SubMenuBuilder subMenu) {
        throw lost("onSubMenuSelected");
    }

    @Override
    public void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menu, boolean allMenusAreClosing) {
        throw lost("onCloseMenu");
    }

    @Override
    public boolean flagActionItems() {
        throw lost("flagActionItems");
    }

    @Override
    public boolean expandItemActionView(androidx.appcompat.view.menu.MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl item) {
        throw lost("expandItemActionView");
    }

    @Override
    public boolean collapseItemActionView(androidx.appcompat.view.menu.MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl item) {
        throw lost("collapseItemActionView");
    }

    /**
     * getId and both instance-state methods throw as well, so saving or restoring presenter state
     * fails in the same way.
     */
    @Override
    public int getId() {
        throw lost("getId");
    }

    @Override
    public android.os.Parcelable onSaveInstanceState() {
        throw lost("onSaveInstanceState");
    }

    @Override
    public void onRestoreInstanceState(android.os.Parcelable state) {
        throw lost("onRestoreInstanceState");
    }
}
