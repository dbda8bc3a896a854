package unnamed;

import kotlin.Unit;

/** A playlist processor's follow-up work, chosen by kind (kind 0 runs after the default settings change); no kind's work is known. */
public final class PlaylistProcessorTask implements Function0<Unit> {
    public final PlaylistProcessor processor;
    public final int kind;

    public PlaylistProcessorTask(PlaylistProcessor processor, int kind) {
        this.processor = processor;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        throw new IllegalStateException("PlaylistProcessorTask kind " + this.kind + " is lost in this copy");
    }
}
