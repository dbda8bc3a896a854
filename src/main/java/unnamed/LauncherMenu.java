package unnamed;

import android.app.Activity;

/** The launcher buttons' menu (DispatchingAction2 kind 11); its items are lost in this copy. */
public final class LauncherMenu {
    public final void show(Activity activity, Object anchor) {
        throw new IllegalStateException("LauncherMenu.show is lost in this copy");
    }
}
