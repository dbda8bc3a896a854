package unnamed;

import java.util.Map;

import kotlin.Unit;

import unnamed.Settings2.AnalyticsLogger;

/**
 * A choice in the picture-in-picture place dialog: the place is saved, the box moves there and the
 * dialog opens again (as the size dialog does, DeferredAction7 kind 9).
 */
public final class PlaceSelectAction implements Function0<Unit> {
    public final Map.Entry place;
    public final PipController controller;
    public final MediaTracksTask releaseTask;
    public final int kind;

    public PlaceSelectAction(Map.Entry place, PipController controller, MediaTracksTask releaseTask, int kind) {
        this.place = place;
        this.controller = controller;
        this.releaseTask = releaseTask;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        AnalyticsLogger.set(Settings2.instance, Settings2.pipPlace, place.getKey());
        controller.updateLayout();
        controller.showPlaceDialog(releaseTask);
        return Unit.INSTANCE;
    }
}
