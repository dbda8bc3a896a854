/*
 * Binds a StudioActivity, a position and a StudioVideoView into a no-argument Function0 callback.
 * invoke forwards the stored position and view to the activity's showViewMenu and returns
 * Unit.INSTANCE, so the menu opens only when whoever holds this callback invokes it.
 */
package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

public final class ActivityVideoAction implements Function0 {
    public final StudioActivity activity;
    public final int position;
    public final StudioVideoView videoView;

    public ActivityVideoAction(StudioActivity studioActivity, int i, StudioVideoView studioVideoView) {
        this.activity = studioActivity;
        this.position = i;
        this.videoView = studioVideoView;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        StudioActivity studioActivity = this.activity;
        int i = this.position;
        StudioVideoView studioVideoView = this.videoView;
        studioActivity.showViewMenu(i, studioVideoView);
        return Unit.INSTANCE;
    }
}
