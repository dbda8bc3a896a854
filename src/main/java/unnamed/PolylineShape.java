/*
 * Polyline shape node holding its points as a flat float array; PolygonShape subclasses it.
 */
package unnamed;

public class PolylineShape extends GraphicsNode
{
    public float[] points;

    @Override
    public String tagName()
    {
        return "polyline";
    }
}
