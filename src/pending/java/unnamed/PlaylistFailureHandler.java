package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The error side of the playlist requests that {@code ActionRunner} kind 0 and {@code BackgroundTask2} kind 0 send: a failed
 * request leaves the current playlist as it is, so the state updater is not called.
 */
public final class PlaylistFailureHandler implements Function1<String, Unit> {
    public final Function1 stateUpdater;
    public final TransformState request;

    public PlaylistFailureHandler(Function1 stateUpdater, TransformState request) {
        this.stateUpdater = stateUpdater;
        this.request = request;
    }

    @Override
    public final Unit invoke(String error) {
        return Unit.INSTANCE;
    }
}
