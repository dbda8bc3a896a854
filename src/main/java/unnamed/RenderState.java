package unnamed;

/**
 * The state of an SVG drawing that lengths are resolved against.
 */
public class RenderState {
    public PaintState paintState;
}
