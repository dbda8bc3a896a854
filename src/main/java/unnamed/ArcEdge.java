package unnamed;

/** The shadow of one ArcSegment, as ShapePath keeps it for drawing shadows. */
public final class ArcEdge {
    public final ArcSegment segment;

    public ArcEdge(ArcSegment segment) {
        this.segment = segment;
    }
}
