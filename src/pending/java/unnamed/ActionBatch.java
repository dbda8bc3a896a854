package unnamed;

import java.util.HashMap;

public final class ActionBatch implements ResultHandler {
    public final Flusher[] actions;

    public ActionBatch(Flusher[] array) {
        this.actions = array;
    }

    @Override
    public final void deliver(final BaseDescriptor set, final BaseCurve batch) {
        new HashMap<>();
        final Flusher[] array = this.actions;
        for (final Flusher flusher : array) {
            flusher.flush();
        }
        for (final Flusher flusher2 : array) {
            flusher2.flush();
        }
    }
}
