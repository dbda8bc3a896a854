/*
 * Polyline variant that differs only by reporting the polygon tag.
 */
package unnamed;

public final class PolygonShape extends PolylineShape
{
    @Override
    public final String tagName()
    {
        return "polygon";
    }
}
