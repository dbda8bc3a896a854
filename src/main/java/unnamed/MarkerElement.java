/*
 * Marker definition node, not rendered directly, holding a reference point, a size, an optional
 * orient value and an auto-orient flag.
 */
package unnamed;

public final class MarkerElement extends ViewBoxNode implements NotRenderedNode
{
    public Length refX;
    public Length refY;
    public Length markerWidth;
    public Length markerHeight;
    public Float orient;
    public boolean autoOrient;

    @Override
    public final String tagName()
    {
        return "marker";
    }
}
