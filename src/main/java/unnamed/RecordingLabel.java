package unnamed;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.recording.Recording;

/** A recording as the notification lists it: its title. */
public final class RecordingLabel implements Function1 {
    public final int kind;

    public RecordingLabel(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((Recording) obj).title;
    }
}
