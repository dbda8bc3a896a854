package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.recording.RecordingStore;

/**
 * Run when a recording's picture has been fetched (on the fetching thread): the screens that list
 * recordings are told to redraw, as after a store update.
 */
public final class FetchCallback implements Function0<Unit> {
    public final int kind;

    public FetchCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        for (kotlin.jvm.functions.Function0<Unit> callback : CollectionUtils.toList(RecordingStore.reloadCallbacks)) {
            try {
                callback.invoke();
            } catch (Exception e) {
                Clock.logError(e, null);
            }
        }
        return Unit.INSTANCE;
    }
}
