package unnamed;

import kotlin.coroutines.Continuation;

/** Flow operators whose suspend bodies are lost in this copy; only what their frames name is here. */
public final class FlowOperators {
    private FlowOperators() {
    }

    /**
     * An operator with a suspend transform step; SuspendContinuation5 is the frame that re-enters
     * transform on resumption. The step's body is lost in this copy: it throws.
     */
    public abstract static class SuspendAction {
        public Object transform(Object value, Continuation continuation) {
            throw new IllegalStateException("FlowOperators.SuspendAction.transform is lost in this copy");
        }
    }
}
