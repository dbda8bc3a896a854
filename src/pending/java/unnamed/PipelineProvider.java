package unnamed;

public final class PipelineProvider implements Provider3 {
    @Override
    public final Pipeline provide() {
        return Assertions.EMPTY;
    }
}
