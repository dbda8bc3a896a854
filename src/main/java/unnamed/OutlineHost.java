package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/** A row with a title and a choice list (ClickDispatcher kind 1): a picked SortItem becomes its title. */
public abstract class OutlineHost {
    public TextView titleView;
    public View focusView;

    public abstract void refresh(Activity activity);
}
