package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The path of one corner or edge of a shape: its arcs, the shadows of those arcs, where the path
 * ends (centerX, centerY: the end point after the last arc) and the heading of the shadow at that
 * point (rotation, in degrees).
 */
public final class ShapePath {
    public final List<ArcSegment> arcs = new ArrayList<>();
    public final List<ArcEdge> edges = new ArrayList<>();
    public float startX;
    public float startY;
    public float centerX;
    public float centerY;
    public float startHeading;
    public float rotation;
    public float endHeading;

    public ShapePath() {
    }

    /** Starts the path anew at (x, y); the shadow starts at startAngle and sweeps over sweepAngle. */
    public void startArc(float x, float y, float startAngle, float sweepAngle) {
        startX = x;
        startY = y;
        centerX = x;
        centerY = y;
        startHeading = startAngle;
        rotation = startAngle;
        endHeading = (startAngle + sweepAngle) % 360.0f;
        arcs.clear();
        edges.clear();
    }

    /**
     * Turns the shadow to the given heading before the next shadow part is added. (The connecting
     * shadow corner the library adds between two headings is not kept in this copy.)
     */
    public void setHeading(float heading) {
        rotation = heading;
    }
}
