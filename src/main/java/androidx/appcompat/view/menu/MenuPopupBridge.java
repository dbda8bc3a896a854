package androidx.appcompat.view.menu;

/** Lets the MenuPopupBase copy ask whether a popup is the library's CascadingMenuPopup (package-private there). */
public final class MenuPopupBridge {

    private MenuPopupBridge() {
    }

    /** True when {@code popup} is a CascadingMenuPopup, whose item clicks keep it open when a submenu opens (flag 4). */
    public static boolean isCascading(Object popup) {
        return popup instanceof CascadingMenuPopup;
    }
}
