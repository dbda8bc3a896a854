package unnamed;

import android.app.Activity;

/**
 * The main screen's popup menu (MenuActionLambda 1 builds and so shows it). Its layout is lost in
 * this copy: building one throws.
 */
public final class MenuPopup {
    public MenuPopup(Activity activity, boolean hasHost, ActionMenu actions) {
        throw new IllegalStateException("the main screen's popup menu is lost in this copy");
    }
}
