package unnamed;

import android.view.View;

/** Owns a view; its Callbacks are bound to one owner. */
public class ViewOwner {
    public View view;

    public static final class Callbacks {
        public ViewOwner host;
    }
}
