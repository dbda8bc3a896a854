/*
 * A deferred action whose kind picks one of two jobs. Kind 0 runs a stored callback for a
 * ShowDescriptionView, but only while the request it belongs to is still current. Any other kind
 * refreshes the activity's overlays and opens a dialog titled with the change_pip_place text. That
 * dialog lists one numbered item per video view.
 */
package unnamed;

import kotlin.Unit;

import android.view.ViewGroup;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

public final class PipMenuAction implements Function0 {

    public final int kind;
    public final Object target;
    public final int index;
    public final ViewGroup container;

    /**
     * The id becomes kind, and invoke casts target and container according to it. Kind 0 needs a
     * Function0 or null plus a ShowDescriptionView; other kinds need a StudioActivity plus a
     * StudioVideoView.
     */
    public PipMenuAction(Object target, int index, ViewGroup container, int id) {
        this.kind = id;
        this.target = target;
        this.index = index;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ViewGroup container = this.container;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            case 0:
                Function0 state = (Function0) target;
                ShowDescriptionView view = (ShowDescriptionView) container;
                if (state != null) {
                    // only run if no newer request replaced this one
                    if (index == view.requestCounter.get()) {
                        state.invoke();
                    }
                } else {
                    // With no callback, nothing runs.
                    ShowDescriptionView.Companion.getClass();
                }
                break;
            default:
                StudioActivity activity = (StudioActivity) target;
                StudioVideoView studioVideoView = (StudioVideoView) container;
                activity.updateOverlays();
                String text = App.appContext.getString(R.string.change_pip_place);
                ActivityVideoAction activityVideoAction = new ActivityVideoAction(activity, index, studioVideoView);
                DialogBuilder bottomDialogBuilder = new DialogBuilder(12, activityVideoAction, text, false);
                int size = activity.videoViews.size();
                int position = 0;
                // Labels are 1-based while index is 0-based: with three views and index 1 the
                // items read 1, 2 and 3, and item 2 is marked selected. Picking an item passes the
                // current index and the chosen position to PipPlaceAction.
                while (position < size) {
                    int number = position + 1;
                    DialogBuilder.addItem(bottomDialogBuilder, String.valueOf(number), null, null, false, false, null, null, null, null, null, index == position, false, null, null, false, null, null, null, new PipPlaceAction(activity, index, position), 523262);
                    position = number;
                }
                bottomDialogBuilder.show(activity);
                break;
        }
        return Unit.INSTANCE;
    }
}
