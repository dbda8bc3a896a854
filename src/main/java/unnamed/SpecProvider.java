package unnamed;

public final class SpecProvider implements Provider3 {
    /**
     * Files this item under its own key in the tracer's configurations.
     */
    public final Pipeline get() {
        return TracerConfigKeys.SPEC;
    }
}
