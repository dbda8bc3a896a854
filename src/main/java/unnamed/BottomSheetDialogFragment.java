/*
 * Configures a ThemedDialog as a sheet that back presses don't dismiss, with a large or regular
 * grid layout and a vertical alternate layout. Showing records whether the screen is large, runs
 * the base show, invokes showTask, then shows the dialog. When a dismissTask is given, dismissal
 * goes to it instead of the base behaviour.
 */
package unnamed;

import android.app.Activity;

import studio.daldefen.ottnavigator.R;

public final class BottomSheetDialogFragment extends ThemedDialog {
    public final DelayedInitializer showTask;
    public final TaskLambda dismissTask;
    public final boolean useLargeLayout;
    public boolean largeScreen;

    public BottomSheetDialogFragment(boolean layoutMode, boolean mode, TaskLambda dismissCallback, DelayedInitializer showCallback) {
        // Besides its own fields, the constructor sets the inherited supportLegacy from mode and
        // sets landscape to true.
        super(8);
        this.useLargeLayout = layoutMode;
        this.dismissTask = dismissCallback;
        this.showTask = showCallback;
        this.supportLegacy = mode;
        this.landscape = true;
    }

    @Override
    public final boolean isSheet() {
        return true;
    }

    @Override
    public final boolean allowsBackDismiss() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return useLargeLayout ? R.layout.bottom_sheet_grid_l : R.layout.bottom_sheet_grid;
    }

    @Override
    public final int getAltLayoutId() {
        return R.layout.bottom_sheet_vertical;
    }

    @Override
    public final int getContentId() {
        return R.id.content_wrapper;
    }

    @Override
    public final void show2(Activity activity) {
        this.largeScreen = isLargeScreen(activity);
        super.show2(activity);
        // showTask runs after the base show and before the dialog becomes visible.
        this.showTask.invoke();
        ActiveDialog activeDialog = this.dialog;
        if (activeDialog == null) {
            activeDialog = null;
        }
        activeDialog.show();
    }

    @Override
    public final void dismissIfShowing(Activity activity) {
        TaskLambda taskLambda = this.dismissTask;
        if (taskLambda != null) {
            // The base dismissal is skipped on this path, so closing the dialog is left to the
            // task.
            taskLambda.invoke();
        } else {
            super.dismissIfShowing(activity);
        }
    }
}
