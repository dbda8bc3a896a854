package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The reply side of the playlist requests that {@code ActionRunner} kind 0 and {@code BackgroundTask2} kind 0 send: a reply with a
 * 2xx code hands its body to the state updater, which reads the playlist from it. Other codes
 * leave the current playlist as it is.
 */
public final class PlaylistReplyHandler implements Function22<Integer, String, Unit> {
    public final Function1 stateUpdater;
    public final TransformState request;

    public PlaylistReplyHandler(Function1 stateUpdater, TransformState request) {
        this.stateUpdater = stateUpdater;
        this.request = request;
    }

    @Override
    public final Unit invoke(Integer code, String body) {
        if (code != null && code >= 200 && code < 300) {
            this.stateUpdater.invoke(body);
        }
        return Unit.INSTANCE;
    }
}
