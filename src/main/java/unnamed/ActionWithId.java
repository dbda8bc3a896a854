package unnamed;

import kotlin.Unit;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingManager;

/** Stops a running recording, or cancels one that has not started (RecordingManager.stopRecording does either). */
public final class ActionWithId implements Function0 {
    public final int kind;
    public final Recording recording;

    public ActionWithId(int kind, Recording recording) {
        this.kind = kind;
        this.recording = recording;
    }

    @Override
    public final Object invoke() {
        RecordingManager.stopRecording(this.recording.id);
        return Unit.INSTANCE;
    }
}
