/*
 * Gradient element holding cx, cy, r, fx and fy lengths, tagged radialGradient.
 */
package unnamed;

public final class RadialGradient extends GradientElement
{
    public Length cx;
    public Length cy;
    public Length r;
    public Length fx;
    public Length fy;

    @Override
    public final String tagName()
    {
        return "radialGradient";
    }
}
