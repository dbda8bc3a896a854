package studio.daldefen.ottnavigator.recording;

import kotlin.Unit;
import unnamed.Function0;

import unnamed.Clock;

/**
 * Registered with the recording store while the recordings list is shown: every store update
 * refreshes the list on the main thread, keeping the selected recording.
 */
public final class RecordingReloadListener implements Function0<Unit> {
    public final RecordingListAdapter adapter;

    public RecordingReloadListener(RecordingListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Unit invoke() {
        Clock.runOnMain(() -> {
            adapter.refreshList(true);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
