package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen part whose group of views a "show/hide" label switches (ShowHideClickListener): it
 * keeps the time of the last interaction, on the offset-adjusted clock.
 */
public class ShowHideHost {
    public long lastInteraction;

    /**
     * Shows (VISIBLE) or hides (GONE) every view of the group. What the copy did with the label and
     * the group's items beside that is not in this copy; they are left as they are.
     */
    public static void toggleViews(ArrayList views, TextView label, List items, boolean visible) {
        for (Object view : views) {
            ((View) view).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
