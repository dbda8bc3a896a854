package unnamed;

/**
 * Acts as a Provider3 whose get returns the shared Pipeline.EMPTY on every call.
 */
public final class PipelineProvider implements Provider3 {
    @Override
    public final Pipeline get() {
        return Pipeline.EMPTY;
    }
}
