/*
 * Action that switches a bottom sheet to a state fixed at construction whenever it is performed.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateClickListener implements ViewAction {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view) {
        this.behavior.setState(this.state);
        // Always reports the action as handled, whatever the view.
        return true;
    }
}
