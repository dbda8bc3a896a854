package unnamed;

import kotlin.Unit;

import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

/**
 * Moves the studio view at index to place position (both 0-based) in the view order, then lays the
 * views out and renumbers the overlays.
 */
public final class PipPlaceAction implements Function0 {
    public final StudioActivity activity;
    public final int index;
    public final int position;

    public PipPlaceAction(StudioActivity activity, int index, int position) {
        this.activity = activity;
        this.index = index;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        CopyOnWriteArrayList<StudioVideoView> views = this.activity.videoViews;
        if (this.index != this.position) {
            StudioVideoView view = views.remove(this.index);
            views.add(this.position, view);
            this.activity.arrangeViews();
            this.activity.updateOverlays();
        }
        return Unit.INSTANCE;
    }
}
