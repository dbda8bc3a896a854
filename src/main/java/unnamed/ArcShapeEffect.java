/*
 * Builds a quarter-circle corner into a ShapePath. The arc runs from 180 to 270 degrees inside a
 * square whose side is twice interpolation times radius. It also records the arc's edge, heading,
 * rotation and end point.
 */
package unnamed;

// Draws a 90 degree arc that starts at 180 degrees.
public final class ArcShapeEffect extends CornerTreatment {

    public ArcShapeEffect() {
        super();
    }

    @Override
    public final void buildShape(ShapePath shapePath, float interpolation, float radius) {
        shapePath.startArc(0.0f, interpolation * radius, 180.0f, 90.0f);
        float diameter = 2.0f * interpolation * radius;
        ArcSegment segment = new ArcSegment(0.0f, 0.0f, diameter, diameter);
        segment.startAngle = 180.0f;
        segment.sweepAngle = 90.0f;
        shapePath.arcs.add(segment);
        ArcEdge shadowEdge = new ArcEdge(segment);
        // Because the sweep is the constant 90, sweepsBackward is always false, so the rotation is
        // 270 and the heading is 180.
        float endAngle = 180.0f + 90.0f;
        boolean sweepsBackward = 90.0f < 0.0f;
        float edgeAngle = sweepsBackward ? (180.0f + endAngle) % 360.0f : endAngle;
        shapePath.setHeading(sweepsBackward ? (180.0f + 180.0f) % 360.0f : 180.0f);
        shapePath.edges.add(shadowEdge);
        shapePath.rotation = edgeAngle;
        double angleRadians = Math.toRadians(endAngle);
        // These two lines give the point at 270 degrees on the box's circle; with diameter 10, x
        // is about 5 + 5·0 = 5 and y is 5·(−1) + 5 = 0, the top middle.
        shapePath.centerX = ((diameter - 0.0f) / 2.0f) * ((float) Math.cos(angleRadians)) + (0.0f + diameter) * 0.5f;
        shapePath.centerY = ((diameter - 0.0f) / 2.0f) * ((float) Math.sin(angleRadians)) + (0.0f + diameter) * 0.5f;
    }
}
