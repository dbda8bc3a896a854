package unnamed;

import android.widget.LinearLayout;

/** A screen listing dates (TaskLambda2 kind 1 fills its list); only its list container survives in this copy. */
public class DateListScreen {
    public LinearLayout listContainer;
}
