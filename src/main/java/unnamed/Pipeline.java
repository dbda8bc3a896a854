package unnamed;

/**
 * A request pipeline handed out by the Provider3 entries of the app's configuration.
 */
public interface Pipeline {
    /** The pipeline with no stages (PipelineProvider's). */
    Pipeline EMPTY = new Pipeline() {
    };
}
