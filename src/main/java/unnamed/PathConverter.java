/*
 * Turns recorded SVG path segments into an android.graphics.Path. The constructor replays the
 * PathBuilder into this sink, and each segment call appends to path and moves currentX/currentY to
 * the segment's end point.
 */
package unnamed;

import android.graphics.Path;

/** Builds an android.graphics.Path from an SVG path's recorded segments (PathBuilder). */
public final class PathConverter implements PathSink {

    public final Path path = new Path();
    /**
     * Starts at the origin, which arcTo uses as its start when no earlier segment set a point.
     */
    public float currentX = 0f;
    public float currentY = 0f;

    public PathConverter(PathBuilder pathData)
    {
        // A null PathBuilder leaves path empty.
        if (pathData == null)
            return;

        pathData.replay(this);
    }

    @Override
    public final void quadTo(float x1, float y1, float x2, float y2)
    {
        path.quadTo(x1, y1, x2, y2);
        currentX = x2;
        currentY = y2;
    }

    @Override
    public final void moveTo(float x, float y)
    {
        path.moveTo(x, y);
        currentX = x;
        currentY = y;
    }

    @Override
    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3)
    {
        path.cubicTo(x1, y1, x2, y2, x3, y3);
        currentX = x3;
        currentY = y3;
    }

    @Override
    public final void close()
    {
        path.close();
    }

    @Override
    public final void arcTo(float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float x, float y)
    {
        // The arc is computed from the current point, so currentX/currentY may change only after
        // appendArc, which receives this sink.
        RenderState.appendArc(currentX, currentY, rx, ry, xAxisRotation, largeArcFlag, sweepFlag, x, y, this);
        currentX = x;
        currentY = y;
    }

    @Override
    public final void lineTo(float x, float y)
    {
        path.lineTo(x, y);
        currentX = x;
        currentY = y;
    }
}
