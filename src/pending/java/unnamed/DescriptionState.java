package unnamed;

import android.view.View;

/** Where a programme description is shown; it is filled in only while that view is on screen (LambdaTask kind 5). */
public final class DescriptionState {
    public final View visibility;

    public DescriptionState(View visibility) {
        this.visibility = visibility;
    }
}
